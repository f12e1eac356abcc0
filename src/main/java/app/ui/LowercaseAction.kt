/*
 * Turns a string and a function into a no-argument callback that passes the string unchanged when
 * the third argument is 0, or lowercased with the root locale otherwise.
 */
package app.ui

import java.util.Locale

import kotlin.jvm.internal.Lambda

public class LowercaseAction(function1: (String) -> Any?, pageCode: String, pageType: Int) : Lambda<Unit>(0), () -> Unit
{
	@JvmField
	val mode: (String) -> Any? = function1

	@JvmField
	val callback: String = pageCode

	@JvmField
	val text: Int = pageType

	override fun invoke()
	{
		when (text)
		{
			0 -> mode.invoke(callback)
			else -> {
				val string = callback.lowercase(Locale.ROOT)
				mode.invoke(string)
			}
		}
	}
}
