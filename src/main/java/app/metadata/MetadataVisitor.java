/*
 * Reads annotation arguments into a shared HeaderCollector, with the kind field deciding which
 * argument names count. Scalar values arrive through d and are written directly to the owner's
 * fields. Array arguments arrive through f, which returns a MetadataArrayCollector or
 * ClassArrayCollector bound to this visitor and a number, or null when the name is not wanted.
 */
package app.metadata;

import un.y_2;
import un.z_2;

public final class MetadataVisitor implements y_2 {

	public int kind;
	public final HeaderCollector owner;

	public MetadataVisitor(HeaderCollector owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void a() {
	}

	@Override
	public final y_2 b(bo.b_2 classId, bo.f_2 name) {
		int currentKind = kind;
		return null;
	}

	@Override
	public final void c(bo.f_2 name, bo.b_2 enumClassId, bo.f_2 enumEntryName) {
		int currentKind = kind;
	}

	@Override
	public final void d(Object value, bo.f_2 name) {
		// Kind 1 takes no scalar arguments and kind 0 returns from inside its case, so only other
		// kinds reach the version and multifileClassName handling below.
		switch (kind) {
		case 1:
			return;
		case 0: {
			String name2 = name.b();
			if ("k".equals(name2)) {
				if (value instanceof Integer) {
					// An id missing from byId still sets owner.kind, to MetadataKind.UNKNOWN,
					// rather than leaving the earlier value in place.
					MetadataKind i = (MetadataKind)MetadataKind.byId.get((int)((Integer)value));
					MetadataKind unknown;
					if (i == null) {
						unknown = MetadataKind.UNKNOWN;
					} else {
						unknown = i;
					}
					owner.kind = unknown;
				}
			} else {
				if ("mv".equals(name2)) {
					if (value instanceof int[]) {
						owner.version = (int[])value;
					}
				} else if ("xs".equals(name2)) {
					if (value instanceof String) {
						String obj3 = (String)value;
						// Empty strings are skipped, so an earlier className survives; the "pn"
						// branch follows the same rule.
						if (!obj3.isEmpty()) {
							owner.className = obj3;
						}
					}
				} else if ("xi".equals(name2)) {
					if (value instanceof Integer) {
						owner.extraInt = (Integer)value;
					}
				} else {
					if ("pn".equals(name2) && (value instanceof String)) {
						String obj7 = (String)value;
						if (!obj7.isEmpty()) {
							owner.packageName = obj7;
						}
					}
				}
			}
			return;
		}
		}
		String str = name.b();
		if ("version".equals(str)) {
			if (value instanceof int[]) {
				owner.version = (int[])value;
			}
		} else if ("multifileClassName".equals(str)) {
			String str2 = null;
			if (value instanceof String) {
				str2 = (String)value;
			}
			// Unlike "xs", a value that is not a String writes null into className.
			owner.className = str2;
		}
	}

	@Override
	public final void e(bo.f_2 name, go.f_2 value) {
		int currentKind = kind;
	}

	@Override
	public final z_2 f(bo.f_2 name) {
		switch (kind) {
		case 1: {
			// Kind 1 collects only the "b" array, using collector number 2.
			String str = name.b();
			MetadataArrayCollector obj2 = null;
			if ("b".equals(str)) {
				obj2 = new MetadataArrayCollector(this, 2);
			}
			return obj2;
		}
		case 0: {
			String str = name.b();
			MetadataArrayCollector obj2 = null;
			if ("d1".equals(str)) {
				obj2 = new MetadataArrayCollector(this, 0);
			} else if ("d2".equals(str)) {
				obj2 = new MetadataArrayCollector(this, 1);
			}
			return obj2;
		}
		default:
			String str = name.b();
			ClassArrayCollector obj2 = null;
			// "data" and "filePartClassNames" share collector 0, "strings" gets 1, and any other
			// name returns null.
			if (!"data".equals(str) && !"filePartClassNames".equals(str)) {
				if ("strings".equals(str)) {
					obj2 = new ClassArrayCollector(this, 1);
				}
				return obj2;
			}
			return new ClassArrayCollector(this, 0);
		}
	}

	// Kinds other than 1 and 2 fall back to 0.
	public MetadataVisitor(HeaderCollector owner, int kind, int ignored) {
		// For example, kind 2 is kept as 2 and so takes the default branches of d and f, while
		// kind 7 becomes 0.
		this(owner, kind != 1 && kind != 2 ? 0 : kind);
	}
}
