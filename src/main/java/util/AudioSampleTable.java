package util;

import format.AudioFormat;

import parsing.AudioUtil;
import parsing.DataSource;
import sampling.SampleInput;
import sampling.SampleSource;

public final class AudioSampleTable implements SampleSource {
    public final Object source;

    public final int sampleSize;

    public final int sampleCount;

    public AudioSampleTable(byte[] source, int sampleSize, int sampleCount) {
        this.source = source;
        this.sampleSize = sampleSize;
        this.sampleCount = sampleCount;
    }

    @Override
    public int getFixedSampleSize() {
        return sampleSize;
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }

    @Override
    public int getSampleSize() {
        // A size of -1 means samples vary in size, so each call reads the next unsigned int from
        // the source.
        return sampleSize == -1 ? ((DataSource)source).readUnsignedInt() : sampleSize;
    }

    public AudioSampleTable() {
        // Holds 256 empty table slots; the size and count are both 0.
        source = new AudioSampleTable[256];
        sampleSize = 0;
        sampleCount = 0;
    }

    public AudioSampleTable(int sampleSize, int sampleCount) {
        source = null;
        this.sampleSize = sampleSize;
        // Only the low three bits are kept, and 0 maps to 8, so the count is always 1..8. For
        // example, 10 gives 2 and 16 gives 8.
        sampleCount &= 7;
        this.sampleCount = sampleCount == 0 ? 8 : sampleCount;
    }

    /**
     * Creates a sample table whose sizes are read from {@code radio}.
     *
     * @param radio Where the sample size is read.
     * @param definition Specifies the format of the track with samples in table.
     */
    public AudioSampleTable(SampleInput radio, AudioFormat definition) {
        source = radio.source;
        ((DataSource)source).setPosition(12);
        int sampleSize = ((DataSource)source).readUnsignedInt();
        if ("audio/raw".equals(definition.sampleMimeType)) {
            int expectedSampleSize = AudioUtil.pcmFrameSize(definition.pcmEncoding, definition.channelCount);
            // For raw PCM, a stored size of 0, or one that is not a multiple of the frame size, is
            // replaced. For example, frame size 4 with stored 6 gives 4.
            if (sampleSize == 0 || sampleSize % expectedSampleSize != 0) {
                // The sample size for PCM audio is incorrect. Ignore the stored value, and use the computed
                // one instead.
                sampleSize = expectedSampleSize;
            }
        }
        // A remaining 0 becomes -1, which makes getSampleSize read sizes per sample.
        this.sampleSize = sampleSize == 0 ? -1 : sampleSize;
        sampleCount = ((DataSource)source).readUnsignedInt();
    }
}
