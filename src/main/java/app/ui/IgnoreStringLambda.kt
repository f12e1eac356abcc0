/*
 * Provides one shared string function whose call has no effect.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public class IgnoreStringLambda(i: Int) : Lambda<Unit>(i), (String) -> Unit
{
	override fun invoke(p1: String)
	{
	}

	companion object
	{
		@JvmField
		val INSTANCE = IgnoreStringLambda(1)
	}
}
