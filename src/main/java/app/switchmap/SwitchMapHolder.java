/*
 * Builds a table from KVariance constants to switch case numbers once, when the class loads.
 */
package app.switchmap;

import kotlin.reflect.KVariance;

public abstract class SwitchMapHolder {

	// Maps enum constants to the case indexes used by switch statements.
	public static final int[] $SwitchMap$um$KVariance;

	static {
		// Slots 0, 1 and 2 receive 1, 2 and 3; a NoSuchFieldError inside a try leaves that slot at
		// 0.
		int[] map = new int[KVariance.values().length];
		try {
			KVariance constant = KVariance.INVARIANT;
			map[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			KVariance constant = KVariance.INVARIANT;
			map[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			KVariance constant = KVariance.INVARIANT;
			map[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$um$KVariance = map;
	}
}
