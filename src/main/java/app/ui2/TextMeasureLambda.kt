/*
 * Predicate handed to findFitting. Given a candidate size, it builds a text style with that size
 * and a line height scaled by fontScale, lays the text out within the scope's constraints, and
 * compares the result with the space allowed. It reads scope.b on every call, so each answer
 * follows the current constraints, and it keeps no state between calls.
 */
package app.ui2

import k2.m_2

class TextMeasureLambda(
    val scope: b0.s_2,
    val layoutDensity: y1.d_2,
    val textStyleHolder: y1.b0_2,
    val fontScale: Float,
    val maxLines: Int,
    val minLines: Int,
    val softWrap: Boolean,
    val fontResolver: k2.k_2,
    val densityHolder: k2.b_2,
    val fontLoaderHolder: d2.f_2
) : (m_2) -> Boolean {
    // Lays the text out at the given font size and tells whether it overflows the available space
    override fun invoke(fontSize: m_2): Boolean {
        // The candidate's a value serves as the font size in the style below.
        val width = fontSize.a
        gp.a0_2.k(width)
        val style = y1.b0_2.a(
            0, 16646141, 0L, width, 0L, gp.a0_2.y(m_2.c(width) * fontScale, 0xff00000000L and width), null,
            textStyleHolder, null, null, null, null, null
        )
        val placeholders = cm.v_2.a
        // These checks run for every candidate, so minLines 3 with maxLines 2 makes the first call
        // throw and stops the whole search.
        if (maxLines <= 0) throw IllegalArgumentException("no maxLines".toString())
        if (minLines <= 0) throw IllegalArgumentException("no minLines".toString())
        if (minLines > maxLines) {
            throw IllegalArgumentException("minLines greater than maxLines".toString())
        }
        val constraints = scope.b
        val resolvedStyle = gp.a0_2.F(style, fontResolver)
        val intrinsics = y1.j_2(layoutDensity, resolvedStyle, placeholders, densityHolder, fontLoaderHolder)
        val minWidth = k2.a_2.h(constraints)
        // The width is unbounded when softWrap is false and j2.d_2.d(1, 2) is false, or when the
        // constraints have no maximum width; otherwise it is the constraint maximum.
        val maxWidth = if (!softWrap && !j2.d_2.d(1, 2) || !k2.a_2.d(constraints)) {
            Int.MAX_VALUE
        } else {
            k2.a_2.f(constraints)
        }
        // The layout is limited to one line only when softWrap is false and j2.d_2.d(1, 2) holds.
        val lineLimit = if (!softWrap && j2.d_2.d(1, 2)) 1 else maxLines
        // When the bounds differ, the rounded intrinsic width from intrinsics.c() is passed with
        // both bounds to m5.j0_2.n; equal bounds fix the width.
        val layoutWidth = if (minWidth != maxWidth) {
            m5.j0_2.n(um.i0_2.n(intrinsics.c()), minWidth, maxWidth)
        } else {
            maxWidth
        }
        val paragraph = y1.h_2(
            intrinsics,
            com.bumptech.glide.c_2.f(layoutWidth, k2.a_2.e(constraints), 5),
            lineLimit,
            j2.d_2.d(1, 2)
        )
        val textWidth = paragraph.d
        val roundedWidth = um.i0_2.n(textWidth)
        val textHeight = paragraph.e
        val layoutSize = com.bumptech.glide.c_2.A(constraints, um.i0_2.e(roundedWidth, um.i0_2.n(textHeight)))
        val lines = paragraph.h
        if (!lines.isEmpty()) {
            ((lines[0] as y1.l_2).a as y1.a_2).d.c(0)
        }
        if (!lines.isEmpty()) {
            val lastLayout = ((cm.t_2.v1(lines) as y1.l_2).a as y1.a_2).d
            lastLayout.c(lastLayout.e - 1)
        }
        // The high 32 bits of layoutSize are compared with textWidth and the low 32 bits with
        // textHeight. A high value of 300 against a textWidth of 312.5 returns true, and so does a
        // true paragraph.c.
        return (layoutSize shr 32).toInt() < textWidth ||
            paragraph.c ||
            (layoutSize and 0xffffffffL).toInt() < textHeight
    }
}
