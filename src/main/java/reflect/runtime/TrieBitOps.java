package reflect.runtime;

/** The persistent vector's trie index arithmetic. */
public final class TrieBitOps {
    private TrieBitOps() {
    }

    /** The 5-bit child index (0 to 31) that the index takes at the trie level of the shift. */
    public static int indexAtShift(int index, int shift) {
        return (index >> shift) & 31;
    }
}
