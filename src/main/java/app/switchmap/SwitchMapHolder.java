package app.switchmap;

import um.b0_2;

public abstract class SwitchMapHolder {

	// Maps enum constants to the case indexes used by switch statements.
	public static final int[] $SwitchMap$um$b0_2;

	static {
		int[] map = new int[b0_2.values().length];
		// Each slot is guarded on its own. A constant missing at run time leaves that slot 0, the
		// default case, instead of failing class init.
		try {
			b0_2 constant = b0_2.INVARIANT;
			map[0] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			b0_2 constant = b0_2.INVARIANT;
			map[1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			b0_2 constant = b0_2.INVARIANT;
			map[2] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$um$b0_2 = map;
	}
}
