/*
 * Holds two layered text functions, Text and TextContent, plus small unrelated Android,
 * reflection, I/O and rounding helpers. Text replaces each argument flagged in its defaults
 * bitmask with a default value. It then passes a y1.d_2 built from the string, with its change
 * bits remapped, to TextContent. TextContent applies the same defaulting and runs its content
 * under a density whose font scale is fixed at 1. In both functions, when the change bits show
 * every argument unchanged and z() returns true, the defaulting and the downstream call are
 * skipped, and any non-null result of u() still receives an object built from the final values.
 */
package app.di2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import app.di3.ProviderFactory
import app.shape.EventUtils
import app.ui2.EmptyStateLambda
import app.ui2.EmptyStateLambdaAlt
import app.ui2.FitPredicate
import app.ui2.ImmutableWrapper
import app.ui2.ParagraphConfig
import app.ui2.TextCompositionWrapper
import app.ui2.TextContentPainter
import app.ui2.TextLayoutComposable
import cm.v_2
import cm.w_2
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.emoji.data.ServiceFactoryLambda
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.ml.internal.framework.cache.DispatchLambda
import d1.q_2
import i3.g1_2
import ia.h0_2
import app.spinner.a1_2
import java.io.BufferedReader
import java.io.Reader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.URL
import l.f_2
import app.state.n_2
import app.state.r_2
import app.state.t1_2
import t1.o1_2
import reflect.runtime.y1_2
import y1.b0_2

@JvmField
val keyHash19: ProviderFactory = ProviderFactory(19)

@JvmField
val keyHash20: ProviderFactory = ProviderFactory(20)

@JvmField
val keyHash21: ProviderFactory = ProviderFactory(21)

@JvmField
val keyHash22: ProviderFactory = ProviderFactory(22)

@JvmField
val keyHash23: ProviderFactory = ProviderFactory(23)

@JvmField
val keyHash24: ProviderFactory = ProviderFactory(24)

@JvmField
val keyHash25: ProviderFactory = ProviderFactory(25)

@JvmField
val keyHash26: ProviderFactory = ProviderFactory(26)

/**
 * Bit n of defaults marks argument n as omitted, counting text as bit 0 and lineSpacingRatio as
 * bit 20 (0x100000). changed, changed1 and changed2 carry the caller's three-bit slot per
 * argument, starting at bit 1. changed holds text through fontWeight, changed1 holds fontFamily
 * through style, and changed2 holds lineSpacingRatio; any slot the caller left at 0 is filled
 * here. For example, defaults of 0x20 alone means only fontSize falls back to k2.m_2.c.
 */
fun Text(
    text: String,
    modifier: x0.o_2?,
    color: Long,
    wrapper: ImmutableWrapper?,
    paragraphConfig: ParagraphConfig?,
    fontSize: Long,
    minFontSize: Long,
    maxFontSize: Long,
    fontStyle: d2.l_2?,
    fontWeight: d2.o_2?,
    fontFamily: d2.g_2?,
    letterSpacing: Long,
    textDecoration: j2.h_2?,
    alignment: x0.d_2?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: nm.k_2?,
    style: b0_2?,
    lineSpacingRatio: Float,
    composer: n_2?,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    val composerImpl = composer as r_2
    composerImpl.T(-236871125)
    // Each argument takes a few bits that record whether it changed since the last composition
    var dirty: Int = if (defaults and 1 != 0) {
        // text is never replaced by a default, but a set default bit still fills its slot with 6,
        // so g(text) is not consulted.
        changed or 6
    }
    else if (changed and 0xe == 0) {
        (if (composerImpl.g(text)) 4 else 2) or changed
    }
    else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        // A defaulted argument gets both low bits of its slot (0x30 is 16 or 32) with no
        // comparison. Otherwise g(modifier) picks 32 or 16, but only when the caller left the slot
        // at 0.
        dirty = dirty or 0x30
    }
    else if (changed and 0x70 == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val colorDefault = defaults and 4
    if (colorDefault != 0) {
        dirty = dirty or 0x180
    }
    else if (changed and 0x380 == 0) {
        dirty = dirty or (if (composerImpl.f(color)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        // wrapper has no separate default branch: its slot is 1024 when defaulted or when g
        // returns false, and 2048 only for a supplied value that g flags. The defaulted case is
        // cleared again once the default wrapper is built.
        dirty = dirty or (if (defaults and 8 == 0 && composerImpl.g(wrapper)) 2048 else 1024)
    }
    if (changed and 0xe000 == 0) {
        dirty = dirty or (if (defaults and 0x10 == 0 && composerImpl.g(paragraphConfig)) 16384 else 8192)
    }
    val fontSizeDefault = defaults and 0x20
    if (fontSizeDefault != 0) {
        dirty = dirty or 0x30000
    }
    else if (changed and 0x70000 == 0) {
        dirty = dirty or (if (composerImpl.f(fontSize)) 131072 else 65536)
    }
    val minFontSizeDefault = defaults and 0x40
    if (minFontSizeDefault != 0) {
        dirty = dirty or 0x180000
    }
    else if (changed and 0x380000 == 0) {
        dirty = dirty or (if (composerImpl.f(minFontSize)) 1048576 else 524288)
    }
    val maxFontSizeDefault = defaults and 0x80
    if (maxFontSizeDefault != 0) {
        dirty = dirty or 0xc00000
    }
    else if (changed and 0x1c00000 == 0) {
        dirty = dirty or (if (composerImpl.f(maxFontSize)) 8388608 else 4194304)
    }
    val fontStyleDefault = defaults and 0x100
    if (fontStyleDefault != 0) {
        dirty = dirty or 0x6000000
    }
    else if (changed and 0xe000000 == 0) {
        dirty = dirty or (if (composerImpl.g(fontStyle)) 67108864 else 33554432)
    }
    val fontWeightDefault = defaults and 0x200
    if (fontWeightDefault != 0) {
        dirty = dirty or 0x30000000
    }
    else if (changed and 0x70000000 == 0) {
        dirty = dirty or (if (composerImpl.g(fontWeight)) 536870912 else 268435456)
    }
    val fontFamilyDefault = defaults and 0x400
    // dirty1 starts at fontFamily because dirty's ten three-bit slots above bit 0 are already
    // full. changed1 seeds it the same way changed seeded dirty.
    var dirty1: Int = if (fontFamilyDefault != 0) {
        changed1 or 6
    }
    else if (changed1 and 0xe == 0) {
        changed1 or (if (composerImpl.g(fontFamily)) 4 else 2)
    }
    else {
        changed1
    }
    val letterSpacingDefault = defaults and 0x800
    if (letterSpacingDefault != 0) {
        dirty1 = dirty1 or 0x30
    }
    else if (changed1 and 0x70 == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(letterSpacing)) 32 else 16)
    }
    val textDecorationDefault = defaults and 0x1000
    if (textDecorationDefault != 0) {
        dirty1 = dirty1 or 0x180
    }
    else if (changed1 and 0x380 == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(textDecoration)) 256 else 128)
    }
    val alignmentDefault = defaults and 0x2000
    if (alignmentDefault != 0) {
        dirty1 = dirty1 or 0xc00
    }
    else if (changed1 and 0x1c00 == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(alignment)) 2048 else 1024)
    }
    val overflowDefault = defaults and 0x4000
    if (overflowDefault != 0) {
        dirty1 = dirty1 or 0x6000
    }
    else if (changed1 and 0xe000 == 0) {
        // Int arguments go through e, booleans through h, Long arguments through f, floats through
        // d and onTextLayout through i. The slot layout is the same for each.
        dirty1 = dirty1 or (if (composerImpl.e(overflow)) 16384 else 8192)
    }
    val softWrapDefault = defaults and 0x8000
    if (softWrapDefault != 0) {
        dirty1 = dirty1 or 0x30000
    }
    else if (changed1 and 0x70000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(softWrap)) 131072 else 65536)
    }
    val maxLinesDefault = defaults and 0x10000
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x180000
    }
    else if (changed1 and 0x380000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(maxLines)) 1048576 else 524288)
    }
    val minLinesDefault = defaults and 0x20000
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    }
    else if (changed1 and 0x1c00000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(minLines)) 8388608 else 4194304)
    }
    val onTextLayoutDefault = defaults and 0x40000
    if (onTextLayoutDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    }
    else if (changed1 and 0xe000000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onTextLayout)) 67108864 else 33554432)
    }
    if (changed1 and 0x70000000 == 0) {
        dirty1 = dirty1 or (if (defaults and 0x80000 == 0 && composerImpl.g(style)) 536870912 else 268435456)
    }
    // lineSpacingRatio is the only argument tracked in dirty2, in bits 1 to 3.
    var dirty2: Int = if (changed2 and 0xe == 0) {
        changed2 or (if (defaults and 0x100000 == 0 && composerImpl.d(lineSpacingRatio)) 4 else 2)
    }
    else {
        changed2
    }
    val modifierValue: x0.o_2?
    val wrapperValue: ImmutableWrapper?
    val paragraphConfigValue: ParagraphConfig?
    val fontStyleValue: d2.l_2?
    val fontWeightValue: d2.o_2?
    val fontFamilyValue: d2.g_2?
    var textDecorationValue: j2.h_2?
    val alignmentValue: x0.d_2?
    val onTextLayoutValue: nm.k_2?
    val styleValue: b0_2?
    var colorValue = color
    var fontSizeValue = fontSize
    var minFontSizeValue = minFontSize
    var maxFontSizeValue = maxFontSize
    var letterSpacingValue = letterSpacing
    var overflowValue = overflow
    var softWrapValue = softWrap
    var maxLinesValue = maxLines
    var minLinesValue = minLines
    var lineSpacingRatioValue = lineSpacingRatio
    // 0x5b6db6db keeps bit 0 plus the lowest and highest bit of each slot. 306783378 (0x12492492)
    // requires bit 0 clear and, in every slot, the lowest bit set and the highest bit clear. A
    // modifier slot of 16 or 48 passes, 32 fails, and an unfilled 0 fails. dirty2 and 0xb == 2
    // applies the same test to lineSpacingRatio's single slot.
    if (dirty and 0x5b6db6db == 306783378 && 0x5b6db6db and dirty1 == 306783378 && dirty2 and 0xb == 2 && composerImpl.z()) {
        // On this path every argument is reused exactly as passed, no defaults are computed and
        // TextContent is not called.
        composerImpl.N()
        modifierValue = modifier
        wrapperValue = wrapper
        paragraphConfigValue = paragraphConfig
        fontStyleValue = fontStyle
        fontWeightValue = fontWeight
        fontFamilyValue = fontFamily
        textDecorationValue = textDecoration
        alignmentValue = alignment
        onTextLayoutValue = onTextLayout
        styleValue = style
    }
    else {
        composerImpl.P()
        // When bit 0 of changed is set and y() returns false, the supplied values are kept even
        // for defaulted arguments. Only the slots of the four arguments whose defaults would be
        // built here are cleared, so TextContent compares those itself.
        if (changed and 1 != 0 && !composerImpl.y()) {
            composerImpl.N()
            if (defaults and 8 != 0) {
                // A slot of 0 makes TextContent recheck wrapper with g, since TextContent only
                // compares when the incoming slot is empty.
                dirty = dirty and 0x1c00.inv()
            }
            if (defaults and 0x10 != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if (defaults and 0x80000 != 0) {
                dirty1 = dirty1 and 0x70000000.inv()
            }
            if (defaults and 0x100000 != 0) {
                dirty2 = dirty2 and 0xe.inv()
            }
            modifierValue = modifier
            wrapperValue = wrapper
            paragraphConfigValue = paragraphConfig
            fontStyleValue = fontStyle
            fontFamilyValue = fontFamily
            textDecorationValue = textDecoration
            alignmentValue = alignment
            onTextLayoutValue = onTextLayout
            styleValue = style
            fontWeightValue = fontWeight
        }
        else {
            modifierValue = if (modifierDefault != 0) {
                x0.l_2.b
            }
            else {
                modifier
            }
            colorValue = if (colorDefault != 0) q_2.h else colorValue
            if (defaults and 8 != 0) {
                // A new ImmutableWrapper around v_2.a is built each time this branch runs, so the
                // slot bits recorded for the argument no longer describe it and are cleared.
                wrapperValue = ImmutableWrapper(v_2.a)
                dirty = dirty and 0x1c00.inv()
            }
            else {
                wrapperValue = wrapper
            }
            if (defaults and 0x10 != 0) {
                // The wrapper slot (bits 10 to 12) is shifted down into bits 1 to 3, and 0x30
                // fills the second slot. A defaulted wrapper was cleared just above, so only 0x30
                // is passed. A supplied wrapper with slot 1024 gives 1024 shr 9 = 2, so 50 is
                // passed.
                paragraphConfigValue = EventUtils.rememberParagraphConfig(wrapperValue, composerImpl, (dirty shr 9) and 0xe or 0x30)
                dirty = dirty and 0xe000.inv()
            }
            else {
                paragraphConfigValue = paragraphConfig
            }
            fontSizeValue = if (fontSizeDefault != 0) k2.m_2.c else fontSizeValue
            minFontSizeValue = if (minFontSizeDefault != 0) k2.m_2.c else minFontSizeValue
            maxFontSizeValue = if (maxFontSizeDefault != 0) k2.m_2.c else maxFontSizeValue
            // Set to null first and overwritten only when textDecoration was supplied, so a
            // defaulted decoration stays null.
            textDecorationValue = null
            fontStyleValue = if (fontStyleDefault != 0) {
                null
            }
            else {
                fontStyle
            }
            fontWeightValue = if (fontWeightDefault != 0) null else fontWeight
            fontFamilyValue = if (fontFamilyDefault != 0) null else fontFamily
            letterSpacingValue = if (letterSpacingDefault != 0) k2.m_2.c else letterSpacingValue
            if (textDecorationDefault == 0) {
                textDecorationValue = textDecoration
            }
            alignmentValue = if (alignmentDefault != 0) x0.a_2.a else alignment
            // Defaults in this block: overflow 1, softWrap true, maxLines Int.MAX_VALUE, and
            // minLines 1 further down.
            overflowValue = if (overflowDefault != 0) 1 else overflowValue
            softWrapValue = if (softWrapDefault != 0) true else softWrapValue
            maxLinesValue = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLinesValue
            onTextLayoutValue = if (onTextLayoutDefault != 0) EmptyStateLambda else onTextLayout
            if (defaults and 0x80000 != 0) {
                // The default style is the result of m(a1_2.a) cast to b0_2. It is resolved before
                // lineSpacingRatio because the ratio's default reads from it.
                styleValue = composerImpl.m(a1_2.a) as b0_2
                dirty1 = dirty1 and 0x70000000.inv()
            }
            else {
                styleValue = style
            }
            // The !! requires styleValue to be non-null here, whether it was supplied or read
            // through m. A null style with a defaulted ratio throws.
            if (defaults and 0x100000 != 0) {
                // Default ratio is the style's line height over its font size
                lineSpacingRatioValue = k2.m_2.c(styleValue!!.b.c) / k2.m_2.c(styleValue.a.b)
                dirty2 = dirty2 and 0xe.inv()
            }
            minLinesValue = if (minLinesDefault != 0) 1 else minLinesValue
        }
        composerImpl.t()
        // The first int drops text's slot 0xe, so TextContent compares the new y1.d_2 itself. The
        // other nine slots of dirty and the first nine of dirty1 pass unchanged. onTextLayout
        // moves up three bits, from 0xe000000 to 0x70000000, leaving inlineContent's slot at 0.
        // style's slot shifts right by 27 into bits 1 to 3 of the third int, so 0x10000000 becomes
        // 2. lineSpacingRatio moves from 0xe to 0x70. 262144 (0x40000) marks only inlineContent as
        // defaulted, since every other argument arrives already resolved.
        TextContent(
            y1.d_2(text, null, null, null), modifierValue, colorValue, wrapperValue, paragraphConfigValue,
            fontSizeValue, minFontSizeValue, maxFontSizeValue, fontStyleValue, fontWeightValue, fontFamilyValue,
            letterSpacingValue, textDecorationValue, alignmentValue, overflowValue, softWrapValue, maxLinesValue,
            minLinesValue, null, onTextLayoutValue, styleValue, lineSpacingRatioValue, composerImpl,
            (dirty and 0x380) or (dirty and 0x70) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000)
                or (dirty and 0x380000) or (dirty and 0x1c00000) or (0xe000000 and dirty) or (dirty and 0x70000000),
            (dirty1 and 0xe) or (dirty1 and 0x70) or (dirty1 and 0x380) or (dirty1 and 0x1c00) or (dirty1 and 0xe000)
                or (dirty1 and 0x70000) or (dirty1 and 0x380000) or (dirty1 and 0x1c00000)
                or ((dirty1 shl 3) and 0x70000000),
            ((dirty1 shr 27) and 0xe) or ((dirty2 shl 3) and 0x70),
            262144
        )
    }
    composerImpl.u()?.also {
        // The TextContentPainter captures the raw text string, the resolved values, and the
        // caller's original changed, changed1, changed2 and defaults ints.
        it.d = TextContentPainter(text, modifierValue, colorValue, wrapperValue, paragraphConfigValue, fontSizeValue, minFontSizeValue, maxFontSizeValue, fontStyleValue, fontWeightValue, fontFamilyValue, letterSpacingValue, textDecorationValue, alignmentValue, overflowValue, softWrapValue, maxLinesValue, minLinesValue, onTextLayoutValue, styleValue, lineSpacingRatioValue, changed, changed1, changed2, defaults)
    }
}

/**
 * Uses the same slot and default scheme as Text, with inlineContent inserted at defaults bit
 * 0x40000. That shifts onTextLayout to 0x80000, style to 0x100000 and lineSpacingRatio to
 * 0x200000. Its changed1 now ends with inlineContent and onTextLayout, and changed2 holds style in
 * bits 1 to 3 and lineSpacingRatio in bits 4 to 6. After resolving, it hands a
 * TextCompositionWrapper of all values, passed through com.bumptech.glide.c_2.z, to h0_2.b.
 */
fun TextContent(
    text: y1.d_2,
    modifier: x0.o_2?,
    color: Long,
    wrapper: ImmutableWrapper?,
    paragraphConfig: ParagraphConfig?,
    fontSize: Long,
    minFontSize: Long,
    maxFontSize: Long,
    fontStyle: d2.l_2?,
    fontWeight: d2.o_2?,
    fontFamily: d2.g_2?,
    letterSpacing: Long,
    textDecoration: j2.h_2?,
    alignment: x0.d_2?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: ImmutableWrapper?,
    onTextLayout: nm.k_2?,
    style: b0_2?,
    lineSpacingRatio: Float,
    composer: n_2?,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    val composerImpl = composer as r_2
    composerImpl.T(-1251455242)
    var dirty: Int = if (defaults and 1 != 0) {
        changed or 6
    }
    else if (changed and 0xe == 0) {
        (if (composerImpl.g(text)) 4 else 2) or changed
    }
    else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    }
    else if (changed and 0x70 == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val colorDefault = defaults and 4
    if (colorDefault != 0) {
        dirty = dirty or 0x180
    }
    else if (changed and 0x380 == 0) {
        dirty = dirty or (if (composerImpl.f(color)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (defaults and 8 == 0 && composerImpl.g(wrapper)) 2048 else 1024)
    }
    if (changed and 0xe000 == 0) {
        dirty = dirty or (if (defaults and 0x10 == 0 && composerImpl.g(paragraphConfig)) 16384 else 8192)
    }
    val fontSizeDefault = defaults and 0x20
    if (fontSizeDefault != 0) {
        dirty = dirty or 0x30000
    }
    else if (changed and 0x70000 == 0) {
        dirty = dirty or (if (composerImpl.f(fontSize)) 131072 else 65536)
    }
    val minFontSizeDefault = defaults and 0x40
    if (minFontSizeDefault != 0) {
        dirty = dirty or 0x180000
    }
    else if (changed and 0x380000 == 0) {
        dirty = dirty or (if (composerImpl.f(minFontSize)) 1048576 else 524288)
    }
    val maxFontSizeDefault = defaults and 0x80
    if (maxFontSizeDefault != 0) {
        dirty = dirty or 0xc00000
    }
    else if (changed and 0x1c00000 == 0) {
        dirty = dirty or (if (composerImpl.f(maxFontSize)) 8388608 else 4194304)
    }
    val fontStyleDefault = defaults and 0x100
    if (fontStyleDefault != 0) {
        dirty = dirty or 0x6000000
    }
    else if (0xe000000 and changed == 0) {
        dirty = dirty or (if (composerImpl.g(fontStyle)) 67108864 else 33554432)
    }
    val fontWeightDefault = defaults and 0x200
    if (fontWeightDefault != 0) {
        dirty = dirty or 0x30000000
    }
    else if (changed and 0x70000000 == 0) {
        dirty = dirty or (if (composerImpl.g(fontWeight)) 536870912 else 268435456)
    }
    val fontFamilyDefault = defaults and 0x400
    var dirty1: Int = if (fontFamilyDefault != 0) {
        changed1 or 6
    }
    else if (changed1 and 0xe == 0) {
        changed1 or (if (composerImpl.g(fontFamily)) 4 else 2)
    }
    else {
        changed1
    }
    val letterSpacingDefault = defaults and 0x800
    if (letterSpacingDefault != 0) {
        dirty1 = dirty1 or 0x30
    }
    else if (changed1 and 0x70 == 0) {
        dirty1 = dirty1 or (if (composerImpl.f(letterSpacing)) 32 else 16)
    }
    val textDecorationDefault = defaults and 0x1000
    if (textDecorationDefault != 0) {
        dirty1 = dirty1 or 0x180
    }
    else if (changed1 and 0x380 == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(textDecoration)) 256 else 128)
    }
    val alignmentDefault = defaults and 0x2000
    if (alignmentDefault != 0) {
        dirty1 = dirty1 or 0xc00
    }
    else if (changed1 and 0x1c00 == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(alignment)) 2048 else 1024)
    }
    val overflowDefault = defaults and 0x4000
    if (overflowDefault != 0) {
        dirty1 = dirty1 or 0x6000
    }
    else if (changed1 and 0xe000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(overflow)) 16384 else 8192)
    }
    val softWrapDefault = defaults and 0x8000
    if (softWrapDefault != 0) {
        dirty1 = dirty1 or 0x30000
    }
    else if (changed1 and 0x70000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(softWrap)) 131072 else 65536)
    }
    val maxLinesDefault = defaults and 0x10000
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x180000
    }
    else if (changed1 and 0x380000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(maxLines)) 1048576 else 524288)
    }
    val minLinesDefault = defaults and 0x20000
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    }
    else if (changed1 and 0x1c00000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(minLines)) 8388608 else 4194304)
    }
    if (changed1 and 0xe000000 == 0) {
        // inlineContent follows the same pattern as wrapper in Text: a defaulted value gets
        // 33554432 without consulting g.
        dirty1 = dirty1 or (if (defaults and 0x40000 == 0 && composerImpl.g(inlineContent)) 67108864 else 33554432)
    }
    val onTextLayoutDefault = defaults and 0x80000
    if (onTextLayoutDefault != 0) {
        dirty1 = dirty1 or 0x30000000
    }
    else if (changed1 and 0x70000000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onTextLayout)) 536870912 else 268435456)
    }
    // style's slot now sits in bits 1 to 3 of changed2, and lineSpacingRatio's slot sits in bits 4
    // to 6 below.
    val styleDirty: Int = if (changed2 and 0xe == 0) {
        changed2 or (if (defaults and 0x100000 == 0 && composerImpl.g(style)) 4 else 2)
    }
    else {
        changed2
    }
    val dirty2: Int = if (changed2 and 0x70 == 0) {
        styleDirty or (if (defaults and 0x200000 == 0 && composerImpl.d(lineSpacingRatio)) 32 else 16)
    }
    else {
        styleDirty
    }
    val modifierValue: x0.o_2?
    val wrapperValue: ImmutableWrapper?
    val paragraphConfigValue: ParagraphConfig?
    val fontStyleValue: d2.l_2?
    val fontWeightValue: d2.o_2?
    val fontFamilyValue: d2.g_2?
    var textDecorationValue: j2.h_2?
    val alignmentValue: x0.d_2?
    val inlineContentValue: ImmutableWrapper?
    val onTextLayoutValue: nm.k_2?
    val styleValue: b0_2?
    var colorValue = color
    var fontSizeValue = fontSize
    var minFontSizeValue = minFontSize
    var maxFontSizeValue = maxFontSize
    var letterSpacingValue = letterSpacing
    var overflowValue = overflow
    var softWrapValue = softWrap
    var maxLinesValue = maxLines
    var minLinesValue = minLines
    var lineSpacingRatioValue = lineSpacingRatio
    // With two slots in dirty2, its mask is 0x5b and the target is 18. Bits 1 and 4, the lowest
    // bits of the style and lineSpacingRatio slots, must be set, and bits 0, 3 and 6 must be
    // clear.
    if (dirty and 0x5b6db6db == 306783378 && dirty1 and 0x5b6db6db == 306783378 && dirty2 and 0x5b == 18 && composerImpl.z()) {
        composerImpl.N()
        modifierValue = modifier
        wrapperValue = wrapper
        paragraphConfigValue = paragraphConfig
        fontStyleValue = fontStyle
        fontWeightValue = fontWeight
        fontFamilyValue = fontFamily
        textDecorationValue = textDecoration
        alignmentValue = alignment
        inlineContentValue = inlineContent
        onTextLayoutValue = onTextLayout
        styleValue = style
    }
    else {
        composerImpl.P()
        // This branch keeps every supplied value as passed and leaves all slot bits as computed
        // above.
        if (changed and 1 != 0 && !composerImpl.y()) {
            composerImpl.N()
            modifierValue = modifier
            wrapperValue = wrapper
            paragraphConfigValue = paragraphConfig
            fontStyleValue = fontStyle
            fontWeightValue = fontWeight
            fontFamilyValue = fontFamily
            textDecorationValue = textDecoration
            alignmentValue = alignment
            inlineContentValue = inlineContent
            onTextLayoutValue = onTextLayout
            styleValue = style
        }
        else {
            modifierValue = if (modifierDefault != 0) {
                x0.l_2.b
            }
            else {
                modifier
            }
            colorValue = if (colorDefault != 0) q_2.h else colorValue
            if (defaults and 8 != 0) {
                wrapperValue = ImmutableWrapper(v_2.a)
                // Cleared because the wrapper was just rebuilt. paragraphConfig's default below
                // then receives only 0x30 for its arguments.
                dirty = dirty and 0x1c00.inv()
            }
            else {
                wrapperValue = wrapper
            }
            paragraphConfigValue = if (defaults and 0x10 != 0) {
                EventUtils.rememberParagraphConfig(wrapperValue, composerImpl, (dirty shr 9) and 0xe or 0x30)
            }
            else {
                paragraphConfig
            }
            fontSizeValue = if (fontSizeDefault != 0) k2.m_2.c else fontSizeValue
            minFontSizeValue = if (minFontSizeDefault != 0) k2.m_2.c else minFontSizeValue
            maxFontSizeValue = if (maxFontSizeDefault != 0) k2.m_2.c else maxFontSizeValue
            textDecorationValue = null
            fontStyleValue = if (fontStyleDefault != 0) {
                null
            }
            else {
                fontStyle
            }
            fontWeightValue = if (fontWeightDefault != 0) {
                null
            }
            else {
                fontWeight
            }
            fontFamilyValue = if (fontFamilyDefault != 0) null else fontFamily
            letterSpacingValue = if (letterSpacingDefault != 0) k2.m_2.c else letterSpacingValue
            if (textDecorationDefault == 0) {
                textDecorationValue = textDecoration
            }
            alignmentValue = if (alignmentDefault != 0) x0.a_2.a else alignment
            overflowValue = if (overflowDefault != 0) 1 else overflowValue
            softWrapValue = if (softWrapDefault != 0) true else softWrapValue
            maxLinesValue = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLinesValue
            // The default inlineContent is a new ImmutableWrapper around w_2.a.
            inlineContentValue = if (defaults and 0x40000 != 0) {
                ImmutableWrapper(w_2.a)
            }
            else {
                inlineContent
            }
            onTextLayoutValue = if (onTextLayoutDefault != 0) EmptyStateLambdaAlt else onTextLayout
            styleValue = if (defaults and 0x100000 != 0) {
                // The result of m(a1_2.a) must be a non-null b0_2. The ratio default that follows
                // reads it through !!, so a null style with a defaulted ratio throws.
                composerImpl.m(a1_2.a) as b0_2
            }
            else {
                style
            }
            if (defaults and 0x200000 != 0) {
                // Default ratio is the style's line height over its font size
                lineSpacingRatioValue = k2.m_2.c(styleValue!!.b.c) / k2.m_2.c(styleValue.a.b)
            }
            minLinesValue = if (minLinesDefault != 0) 1 else minLinesValue
        }
        composerImpl.t()
        // The value read through m must be a k2.b_2, or the cast throws. Its a() result seeds the
        // override, while the unmodified density object itself also goes into
        // TextCompositionWrapper.
        val densityLocal: t1_2 = o1_2.e
        val density = composerImpl.m(densityLocal) as k2.b_2
        val densityValue = density.a()
        // Provide the current density with a font scale of 1 to the content
        h0_2.b(
            densityLocal.b(k2.c_2(densityValue, 1.0f)),
            com.bumptech.glide.c_2.z(
                composerImpl, 137396790,
                TextCompositionWrapper(modifierValue, alignmentValue, colorValue, styleValue, fontStyleValue, fontWeightValue, fontFamilyValue, letterSpacingValue, textDecorationValue, lineSpacingRatioValue, density, minFontSizeValue, maxFontSizeValue, fontSizeValue, text, overflowValue, softWrapValue, maxLinesValue, minLinesValue, inlineContentValue, onTextLayoutValue, paragraphConfigValue, wrapperValue)
            ),
            composerImpl,
            48
        )
    }
    val endRestartGroup = composerImpl.u()
    if (endRestartGroup != null) {
        // As in Text, the stored TextLayoutComposable keeps the resolved values with the caller's
        // original changed, changed1, changed2 and defaults.
        endRestartGroup.d = TextLayoutComposable(text, modifierValue, colorValue, wrapperValue, paragraphConfigValue, fontSizeValue, minFontSizeValue, maxFontSizeValue, fontStyleValue, fontWeightValue, fontFamilyValue, letterSpacingValue, textDecorationValue, alignmentValue, overflowValue, softWrapValue, maxLinesValue, minLinesValue, inlineContentValue, onTextLayoutValue, styleValue, lineSpacingRatioValue, changed, changed1, changed2, defaults)
    }
}

/**
 * Issues SQLite's full-text 'delete-all' command, which names the table as its own column, on the
 * writableDatabase of i(). tableName is pasted into the SQL unquoted, so it must be a plain table
 * name.
 */
fun Database.clearFtsTable(tableName: String) {
    i().writableDatabase.execSQL("INSERT INTO $tableName($tableName) VALUES('delete-all');")
}

/**
 * Builds a java.lang.reflect.Proxy that implements annotationClass, defined in that class's class
 * loader, with ym.b_2 as the handler. The handler receives the class, the values map, the methods
 * list and two values from androidx.work.h0_2.f0: one built from the map alone and one from the
 * class and map. The unchecked cast holds because the proxy implements annotationClass.
 */
fun <T : Any> newAnnotationInstance(annotationClass: Class<T>, values: Map<String, Any>?, methods: List<Method>): T {
    val lazyFromValues = androidx.work.h0_2.f0(ServiceFactoryLambda(values, 26))
    val lazyFromClass = androidx.work.h0_2.f0(DispatchLambda(6, annotationClass, values))
    val instance = Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf<Class<*>>(annotationClass),
        ym.b_2(annotationClass, values, lazyFromClass, lazyFromValues, methods)
    )
    @Suppress("UNCHECKED_CAST")
    return instance as T
}

/**
 * Assumes the predicate is false for a leading run of positions in range and true after it. Each
 * true result moves high below the middle, and each false result moves low above it. Example:
 * range 0..10 with the predicate true from 4 on probes 5, 2, 3 and 4, ends with high 3, and
 * returns valueAt(3). If every position passes, high ends at range.a - 1 and range.a is used
 * instead.
 */
fun binarySearchFirst(range: tm.h_2, valueAt: nm.k_2, predicate: FitPredicate): Any? {
    var low = range.a
    var high = range.b
    while (low <= high) {
        // Taking half the difference before adding low keeps the sum from exceeding Int range for
        // large bounds.
        val middle = (high - low) / 2 + low
        if (predicate.invoke(valueAt.invoke(middle)) as Boolean) {
            high = middle - 1
            continue
        }
        low = middle + 1
    }
    val first = range.a
    // Last position whose value failed the predicate, but never before the start of the range
    return valueAt.invoke(if (high < first) first else high)
}

/**
 * Passes each element of ap.o_2.m1(g1_2(reader)) to action in order. use closes the reader after
 * the last element or when action throws.
 */
fun BufferedReader.forEachLine(action: nm.k_2) {
    use { reader ->
        val iterator = ap.o_2.m1(g1_2(reader)).iterator()
        while (iterator.hasNext()) {
            val line = iterator.next()
            action.invoke(line)
        }
    }
}

/**
 * Reads the secure setting default_input_method and returns the text before the first slash, so a
 * value of a.b/.C gives a.b. A value with no slash is returned whole, and null comes back when the
 * setting is unset.
 */
fun Context.getDefaultInputMethodId(): String? {
    val it = Settings.Secure.getString(contentResolver, "default_input_method")
    return if (it != null) it.split("/").first() as String else null
}

/**
 * Collects the id of every input method the system reports as enabled, in its order. Any null id
 * is dropped, and an empty list results when none are enabled.
 */
fun Context.getEnabledInputMethodIds(): ArrayList<String> {
    val enabledInputMethodList = (getSystemService("input_method") as InputMethodManager).enabledInputMethodList
    return enabledInputMethodList.mapNotNullTo(ArrayList()) { info -> info.id }
}

/**
 * Returns null when y1_2.c gives null. Otherwise it casts the value of that result's t property,
 * so a non-null value that is not a Field throws ClassCastException.
 */
fun um.w_2.getJavaField(): Field? {
    val propertyImpl = y1_2.c(this)
    return if (propertyImpl != null) propertyImpl.t.value as Field? else null
}

/**
 * Each safe call stops at the first null, and as? turns any result that is not a Method into null.
 */
fun um.g_2.getJavaMethod(): Method? {
    val member = y1_2.a(this)?.e()?.b()
    return member as? Method
}

/**
 * The manager may come back null, and getNetworkCapabilities returns null when there is no active
 * network; either case yields false. 12 is the platform's internet capability, which reports that
 * the network claims internet access, not that access was checked.
 */
fun Context.hasInternetCapability(): Boolean {
    val connectivityManager = w2.k_2.getSystemService(this, ConnectivityManager::class.java)
    val networkCapabilities: NetworkCapabilities? = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
    return networkCapabilities?.hasCapability(12) ?: false
}

/**
 * A new inflater is created on every call, from the result of f_2 applied to this context and
 * R.style.MochaTheme.
 */
fun Context.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(f_2(this, R.style.MochaTheme))
}

/**
 * 1 is the platform's portrait orientation, so landscape and undefined orientations both return
 * false.
 */
fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == 1
}

/**
 * use closes the URL's stream after m5.j0_2.f0 returns or throws, and passes f0's result through.
 */
fun URL.readBytes(): ByteArray {
    return openStream().use { stream ->
        m5.j0_2.f0(stream)
    }
}

/**
 * Copies the reader in chunks of up to 8192 chars until read returns -1; an empty reader gives an
 * empty string. Example: 10000 chars take at least two reads (8192 and 1808) before the final -1.
 * The reader is left open for the caller to close.
 */
fun Reader.readText(): String {
    val writer = java.io.StringWriter()
    val buffer = CharArray(8192)
    var nRead = read(buffer)
    while (nRead >= 0) {
        writer.write(buffer, 0, nRead)
        nRead = read(buffer)
    }
    return writer.toString()
}

/**
 * The theme comes from f_2 applied to this context and themeId. A missing attribute throws
 * IllegalStateException instead of returning a value.
 */
fun Context.resolveThemeAttribute(attr: Int, themeId: Int, resolveRefs: Boolean): Int {
    val outValue = TypedValue()
    if (!f_2(this, themeId).getTheme().resolveAttribute(attr, outValue, resolveRefs)) {
        throw IllegalStateException("Unable to find attr in theme")
    } else {
        // With resolveRefs true, references are followed, so data holds the final value, such as a
        // color. With false, an attribute that points at a resource can yield that resource's id.
        return outValue.data
    }
}

/**
 * Math.round(NaN) would return 0 silently, so NaN is rejected first. Halves round up, so 2.5f
 * gives 3 and -2.5f gives -2, and values beyond Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
 */
fun Float.roundToIntValue(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/**
 * Behaves the same way for Double to Long: NaN throws, 2.5 gives 3, and out-of-range values clamp
 * to the Long limits.
 */
fun Double.roundToLongValue(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}
