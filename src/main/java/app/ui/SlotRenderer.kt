/*
 * Captures a modifier, stroke width, shape, click handler, four paddings, a Long and two Int
 * values, so that a two-argument call with a composer can forward them all to h0_2.e in one go.
 */
package app.ui

import androidx.work.h0_2

import kotlin.jvm.internal.Lambda

import app.state.n_2
import app.state.t_2

import ui.layout.o_2

public class SlotRenderer(
	modifier: o_2, width: Float, kind: dp.b_2, onClick: (Any?) -> Unit, paddingStart: Float,
	paddingEnd: Float, paddingTop: Float, paddingBottom: Float, pageCode: Long, pageType: Int, buttons: Int
) : Lambda<Unit>(2), (n_2, Int) -> Unit
{
	@JvmField
	val modifier: o_2 = modifier

	@JvmField
	val paddingEnd: Float = paddingEnd

	@JvmField
	val paddingBottom: Float = paddingBottom

	// Field names differ from constructor parameters: seed takes pageCode, flags takes pageType
	// and extraFlags takes buttons.
	@JvmField
	val seed: Long = pageCode

	@JvmField
	val flags: Int = pageType

	@JvmField
	val paddingStart: Float = paddingStart

	@JvmField
	val paddingTop: Float = paddingTop

	@JvmField
	val strokeWidth: Float = width

	@JvmField
	val onClick: (Any?) -> Unit = onClick

	@JvmField
	val extraFlags: Int = buttons

	@JvmField
	val shape: dp.b_2 = kind

	override fun invoke(composer: n_2, pageType: Int)
	{
		// The Int argument is ignored; flags gets its lowest bit set before going through t_2.m,
		// so 6 becomes 7.
		h0_2.e(modifier, strokeWidth, shape, onClick, paddingStart, paddingEnd, paddingTop, paddingBottom, seed, composer, t_2.m(flags or 1), extraFlags)
	}
}
