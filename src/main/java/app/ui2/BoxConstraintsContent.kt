package app.ui2

import autosizetext.findFitting
import k2.m_2

class BoxConstraintsContent(
    val maxHeight: Long,
    val layoutDensity: y1.b0_2,
    val maxLines: d2.l_2?,
    val softWrap: d2.o_2?,
    val minLines: d2.g_2?,
    val overflowMode: Long,
    val placeholderList: j2.h_2?,
    val fontLoaderValue: x0.d_2,
    val lineHeight: Float,
    val alphaHolder: k2.b_2,
    val textStyleHolder: Long,
    val colorHolder: Long,
    val fontSizeHolder: Long,
    val paragraphStyleHolder: y1.d_2,
    val spanStyleHolder: Int,
    val letterSpacing: Boolean,
    val fontFamilyHolder: Int,
    val densityHolder: Int,
    val fontScale: ImmutableWrapper,
    val densityValue: (y1.z_2) -> Unit,
    val minWidth: FilterBindingComponent,
    val maxWidth: ImmutableWrapper
) : (b0.s_2, l0.n_2, Int) -> Unit {
    override fun invoke(scope: b0.s_2, composer: l0.n_2, changed: Int) {
        var dirty = changed
        // When the low flags of changed under mask 0xe are zero, g(scope) decides the value ORed
        // into dirty: 4 if it returns true, otherwise 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as l0.r_2).g(scope)) 4 else 2)
        }
        // With the masked flags equal to 18 and z() true, only N() runs and no style or size is
        // computed.
        if ((dirty and 0x5b) == 18 && (composer as l0.r_2).z()) {
            (composer as l0.r_2).N()
        } else {
            val composerImpl = composer as l0.r_2
            val localStyle = composerImpl.m(j0.a1_2.a) as y1.b0_2
            var colorValue: d1.q_2? = d1.q_2(maxHeight)
            // A maxHeight equal to d1.q_2.h counts as unset, so color comes from layoutDensity.b()
            // instead.
            if (maxHeight == d1.q_2.h) {
                colorValue = null
            }
            val color = if (colorValue != null) colorValue.a else layoutDensity.b()
            // Each null override falls back to the matching field of layoutDensity.a.
            val fontStyle = maxLines ?: layoutDensity.a.d
            val fontWeight = softWrap ?: layoutDensity.a.c
            val fontFamily = minLines ?: layoutDensity.a.f
            var spacingValue: m_2? = m_2(overflowMode)
            // When gp.a0_2.w(overflowMode) holds, spacing falls back to layoutDensity.a.h.
            if (gp.a0_2.w(overflowMode)) {
                spacingValue = null
            }
            val spacing = if (spacingValue != null) spacingValue.a else layoutDensity.a.h
            val textAlign = placeholderList ?: layoutDensity.a.m
            val alignment = fontLoaderValue
            // Three groups of x0.a_2 constants map to 5, 3 and 6; for example x0.a_2.e gives 3.
            // Any other alignment gives Int.MIN_VALUE, and the result becomes the first argument
            // of y1.b0_2.a.
            val horizontalAlign =
                if (alignment == x0.a_2.a || alignment == x0.a_2.d || alignment == x0.a_2.j) {
                    5
                } else if (alignment == x0.a_2.b || alignment == x0.a_2.e || alignment == x0.a_2.m) {
                    3
                } else if (alignment == x0.a_2.c || alignment == x0.a_2.f || alignment == x0.a_2.n) {
                    6
                } else {
                    Int.MIN_VALUE
                }
            val mergedStyle = localStyle.c(
                y1.b0_2.a(
                    horizontalAlign, 16740178, color, 0L, spacing, 0L, null, layoutDensity, fontFamily,
                    fontStyle, fontWeight, null, textAlign
                )
            )
            val layoutDirection = composerImpl.m(t1.o1_2.k) as k2.k_2
            val density = composerImpl.m(t1.o1_2.e) as k2.b_2
            val fontResolver = composerImpl.m(t1.o1_2.h) as d2.f_2
            // a scale that is not finite or below 1 falls back to 1
            val scale = if (lineHeight.isInfinite() || lineHeight.isNaN() || !(lineHeight >= 1.0f)) {
                1.0f
            } else {
                lineHeight
            }
            // The same predicate serves both the preset search and the range search below.
            val fitsCheck = TextMeasureLambda(
                scope, paragraphStyleHolder, mergedStyle, scale, fontFamilyHolder, densityHolder, letterSpacing,
                layoutDirection, density, fontResolver
            )
            // Each S call in this method is closed by a later s(false) in reverse order, and a new
            // branch has to keep that pairing.
            composerImpl.S(-245462334)
            composerImpl.S(-245462312)
            val empty = l0.m_2.a
            val sizes: List<*>?
            if (minWidth == FilterBindingComponent.VALID) {
                sizes = maxWidth.value as List<*>?
            } else {
                composerImpl.S(-1382156657)
                val sizesChanged = composerImpl.g(maxWidth)
                var cached = composerImpl.I()
                // The filtered list is rebuilt only when g(maxWidth) reports a change or nothing
                // has been stored yet.
                if (sizesChanged || cached === empty) {
                    // keeps only the preset sizes given in sp, sorted
                    val filtered = ArrayList<Any?>()
                    for (item in maxWidth.value as Iterable<*>) {
                        // Only items whose a value passes m_2.e are kept.
                        if (m_2.e((item as m_2).a)) {
                            filtered.add(item)
                        }
                    }
                    // An empty result becomes null, which sends the search to the stepped range
                    // instead of the presets.
                    val nonEmpty = if (filtered.isEmpty()) null else filtered
                    cached = if (nonEmpty != null) cm.t_2.J1(s1.p_2(26), nonEmpty) else null
                    composerImpl.c0(cached)
                }
                sizes = cached as List<*>?
                composerImpl.s(false)
            }
            composerImpl.s(false)
            composerImpl.s(false)
            val fitting: m_2? = if (sizes != null) {
                // A null result here also leads to the range search.
                findFitting(qq.b_2.m0(sizes as Collection<*>), w.c_2(sizes, 5), fitsCheck) as m_2?
            } else {
                null
            }
            composerImpl.S(-245462341)
            val fontSize: Long
            if (fitting == null) {
                // without presets the candidates run from the minimum to the maximum size in steps
                val constraints = scope.b
                val hasMaxWidth = k2.a_2.d(constraints)
                val scopeDensity = scope.a
                // A dimension without a bound in the constraints contributes positive infinity; a
                // bounded one goes through scopeDensity.B first.
                val maxSize = ia.h0_2.f(
                    if (hasMaxWidth) scopeDensity.B(k2.a_2.f(constraints)) else Float.POSITIVE_INFINITY,
                    if (k2.a_2.c(constraints)) scopeDensity.B(k2.a_2.e(constraints)) else Float.POSITIVE_INFINITY
                )
                composerImpl.S(-1074003733)
                composerImpl.S(422741781)
                val maxFontSize = colorHolder
                val maxKeysChanged = composerImpl.f(maxFontSize) or composerImpl.f(maxSize)
                val boxDensity = alphaHolder
                val maxChanged = maxKeysChanged or composerImpl.g(boxDensity)
                var maxValue = composerImpl.I()
                if (maxChanged || maxValue === empty) {
                    val sizePx = um.i0_2.e(boxDensity.V(k2.g_2.b(maxSize)), boxDensity.V(k2.g_2.a(maxSize)))
                    // sizePx holds one int in its high 32 bits and one in its low 32 bits, and the
                    // smaller of the two is taken, so a packed pair of 200 and 80 gives min 80.
                    val min = Math.min((sizePx shr 32).toInt(), (sizePx and 0xffffffffL).toInt())
                    var maxHolder: m_2? = m_2(maxFontSize)
                    // A maxFontSize for which m_2.e is false is ignored, and min itself becomes
                    // maxValue. Otherwise its Q conversion is passed to m5.j0_2.o together with
                    // the range 0 to min.
                    if (!m_2.e(maxFontSize)) {
                        maxHolder = null
                    }
                    maxValue = if (maxHolder != null) {
                        m5.j0_2.o(boxDensity.Q(maxHolder.a), tm.j_2(0, min, 1))
                    } else {
                        min
                    }
                    composerImpl.c0(maxValue)
                }
                val maxPx = (maxValue as Number).toInt()
                composerImpl.s(false)
                composerImpl.S(422742152)
                val minFontSize = textStyleHolder
                // minPx depends on maxPx, so it is recomputed whenever maxPx changes; an unset
                // minFontSize gives 0.
                val minChanged = composerImpl.f(minFontSize) or composerImpl.e(maxPx) or composerImpl.g(boxDensity)
                var minValue = composerImpl.I()
                if (minChanged || minValue === empty) {
                    var minHolder: m_2? = m_2(minFontSize)
                    if (!m_2.e(minFontSize)) {
                        minHolder = null
                    }
                    val minPxValue = if (minHolder != null) {
                        m5.j0_2.o(boxDensity.Q(minHolder.a), tm.j_2(0, maxPx, 1))
                    } else {
                        0
                    }
                    minValue = minPxValue
                    composerImpl.c0(minValue)
                }
                val minPx = (minValue as Number).toInt()
                composerImpl.s(false)
                composerImpl.S(422742385)
                val stepSize = fontSizeHolder
                val stepChanged = composerImpl.f(stepSize) or composerImpl.e(minPx) or composerImpl.e(maxPx) or
                    composerImpl.g(boxDensity)
                var stepValue = composerImpl.I()
                if (stepChanged || stepValue === empty) {
                    var stepHolder: m_2? = m_2(stepSize)
                    if (!m_2.e(stepSize)) {
                        stepHolder = null
                    }
                    var step: Int
                    if (stepHolder != null) {
                        step = boxDensity.Q(stepHolder.a)
                        // A Q result below 1 is raised to 1, so 0 becomes 1; an unset stepSize
                        // also gives 1, which keeps stepPx at least 1.
                        if (step < 1) {
                            step = 1
                        }
                    } else {
                        step = 1
                    }
                    stepValue = step
                    composerImpl.c0(stepValue)
                }
                val stepPx = (stepValue as Number).toInt()
                composerImpl.s(false)
                composerImpl.S(422742668)
                val rangeChanged = composerImpl.e(minPx) or composerImpl.e(maxPx) or composerImpl.e(stepPx)
                var range = composerImpl.I()
                if (rangeChanged || range === empty) {
                    // The candidates come from minPx, maxPx and stepPx and are rebuilt only when
                    // one of those three changes.
                    range = m5.j0_2.v0(tm.j_2(minPx, maxPx, 1), stepPx)
                    composerImpl.c0(range)
                }
                val candidates = range as tm.h_2
                composerImpl.s(false)
                composerImpl.s(false)
                composerImpl.S(-245461419)
                val densityChanged = composerImpl.g(boxDensity)
                var toFontSize = composerImpl.I()
                if (densityChanged || toFontSize === empty) {
                    // The candidate mapper is built from boxDensity and rebuilt only when
                    // boxDensity changes.
                    toFontSize = d2.u_2(boxDensity)
                    composerImpl.c0(toFontSize)
                }
                val mapper = toFontSize as Function1<*, *>
                composerImpl.s(false)
                // The a value of the found candidate becomes the font size used for the text.
                fontSize = (findFitting(candidates, mapper, fitsCheck) as m_2).a
            } else {
                fontSize = fitting.a
            }
            composerImpl.s(false)
            val text = paragraphStyleHolder
            val overflow = spanStyleHolder
            val wrap = letterSpacing
            val lines = fontFamilyHolder
            val minLineCount = densityHolder
            // fontScale holds the map passed on as inline content, and it may be null.
            val inlineContent = fontScale.value as Map<*, *>?
            val onTextLayout = densityValue
            gp.a0_2.k(fontSize)
            // The final call gets fontSize and a value built by gp.a0_2.y from m_2.c(fontSize)
            // times scale, keeping the bits of fontSize under mask 0xff00000000L; with m_2.c
            // giving 20 and scale 1.5, the product is 30.
            j0.a1_2.c(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, wrap, lines, minLineCount,
                inlineContent, onTextLayout,
                y1.b0_2.a(
                    0, 16646141, 0L, fontSize, 0L, gp.a0_2.y(m_2.c(fontSize) * scale, fontSize and 0xff00000000L),
                    null, mergedStyle, null, null, null, null, null
                ),
                composerImpl, 0, 262144, 2046
            )
        }
    }
}
