package app.overscroll

class OverscrollConfiguration {

    @JvmField
    val glowColor: Long = androidx.compose.ui.graphics.a_2.c(0xFF666666L)

    @JvmField
    val drawPadding: b0.h0_2 = b0.i0_2(0f, 0f, 0f, 0f)

    /**
     * Only glowColor and drawPadding are compared. Every instance gets the same fixed values for
     * both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        if (!d1.q_2.c(glowColor, other.glowColor)) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    /**
     * Combines the same two fields as equals, with factor 31, so hashing stays consistent with
     * equality.
     */
    override fun hashCode(): Int {
        var result = bm.t_2.a(glowColor)
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        vq.d_2.C(glowColor, builder, ", drawPadding=")
        return builder.append(drawPadding).append(')').toString()
    }

}
