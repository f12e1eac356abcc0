/*
 * Holds four untyped slots used in three unrelated ways, depending on the constructor. The
 * (Typeface, x3.b_2) constructor reads an entry count from the list's ByteBuffer, writes each
 * entry's code point into parameterKey as two chars, and passes each entry to the w3.y_2 kept in
 * parameterValue. build() casts the slots to a y1_2, two Strings and a Long, then assembles a
 * ud.x0_2 or throws, naming every null one. The (printer, parser) constructor and withPeriodType
 * treat the slots as printer, parser, Locale and PeriodType, and copy into a new instance when the
 * period type changes.
 */
package com.qualeren.sdk.internal.framework.database;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.Locale;

import org.joda.time.PeriodType;

import ud.y1_2;

public final class RolloutAssignmentBuilder {
    // Each field is shared by the builder, metadata and period formatter uses of this class.
    public Object templateVersion;
    public Object rolloutVariant;
    public Object parameterValue;
    public Object parameterKey;

    public RolloutAssignmentBuilder(Typeface typeface, x3.b_2 metadataList) {
        this.templateVersion = typeface;
        this.rolloutVariant = metadataList;
        this.parameterValue = new w3.y_2(1024);

        // Number of entries in the metadata list vector
        x3.c_2 list = (x3.b_2) this.rolloutVariant;
        // a(6) returning 0 gives a count of 0. Otherwise the int stored at position is an offset
        // from position to the vector, and the vector's first int is the count.
        int vectorOffset = list.a(6);
        int count;
        if (vectorOffset != 0) {
            int position = vectorOffset + list.a;
            int start = ((ByteBuffer) list.d).getInt(position) + position;
            count = ((ByteBuffer) list.d).getInt(start);
        } else {
            count = 0;
        }
        // Two chars are reserved per entry because Character.toChars writes one char for a BMP
        // code point and a surrogate pair for a supplementary one. Unused second slots stay '\0'.
        this.parameterKey = new char[count * 2];
        x3.c_2 listAgain = (x3.b_2) this.rolloutVariant;
        int vectorOffsetAgain = listAgain.a(6);
        int entryCount;
        if (vectorOffsetAgain != 0) {
            int position = vectorOffsetAgain + listAgain.a;
            int start = ((ByteBuffer) listAgain.d).getInt(position) + position;
            entryCount = ((ByteBuffer) listAgain.d).getInt(start);
        } else {
            entryCount = 0;
        }
        for (int index = 0; index < entryCount; ++index) {
            w3.b0_2 metadata = new w3.b0_2(this, index);
            x3.c_2 item = metadata.d();
            int codepointOffset = item.a(4);
            // A zero offset from item.a(4) writes code point 0. An invalid code point makes
            // Character.toChars throw IllegalArgumentException.
            Character.toChars(codepointOffset != 0 ? ((ByteBuffer) item.d).getInt(codepointOffset + item.a) : 0,
                    (char[]) this.parameterKey, index * 2);
            // The range passed next ends at metadata.b() - 1, and this check rejects a length of
            // 0, which would make that end -1.
            y2.b_2.e(metadata.b() > 0, "invalid metadata codepoint length");
            ((w3.y_2) this.parameterValue).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * Each slot is cast before its null check, so it must hold the cast type or be null. Missing
     * rolloutVariant and parameterKey give "Missing required properties: rolloutVariant
     * parameterKey".
     */
    public final ud.x0_2 build() {
        String str = "";
        if ((y1_2) this.rolloutVariant == null) {
            str = " rolloutVariant";
        }

        if ((String) this.parameterKey == null) {
            str = str.concat(" parameterKey");
        }

        if ((String) this.parameterValue == null) {
            str = k6.c_2.j(str, " parameterValue");
        }

        if ((Long) this.templateVersion == null) {
            str = k6.c_2.j(str, " templateVersion");
        }

        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }

        return new ud.x0_2((y1_2) this.rolloutVariant, (String) this.parameterKey, (String) this.parameterValue,
                (Long) this.templateVersion);
    }

    /**
     * Period types are compared by reference. The same instance returns this. Otherwise a new
     * builder copies the printer, parser and Locale with the new period type, and this one stays
     * unchanged.
     */
    public final RolloutAssignmentBuilder withPeriodType(org.joda.time.PeriodType periodType)
    {
        PeriodType periodType1 = (PeriodType)templateVersion;

        if(periodType == periodType1)
            return this;

        tq.h0_2 bvoid = (tq.h0_2)rolloutVariant;
        tq.g0_2 period = (tq.g0_2)parameterKey;
        Locale local = (Locale)parameterValue;
        RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();

        builder.rolloutVariant = bvoid;
        builder.parameterKey = period;
        builder.parameterValue = local;
        builder.templateVersion = periodType;
        return builder;
    }

    /**
     * The Locale and PeriodType slots start null, so withPeriodType(null) returns this.
     */
    public RolloutAssignmentBuilder(tq.h0_2 printer, tq.g0_2 parser) {
        super();

        this.rolloutVariant = printer;
        this.parameterKey = parser;
        this.parameterValue = null;
        this.templateVersion = null;
    }

    public RolloutAssignmentBuilder() {
        super();

    }
}
