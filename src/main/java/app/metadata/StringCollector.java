/*
 * Gathers the String elements of one annotation array and, when a is called, passes them to the
 * subclass's consume in the order they arrived.
 */
package app.metadata;

import java.util.ArrayList;

import un.y_2;
import un.z_2;

public abstract class StringCollector implements z_2 {

	public final ArrayList strings = new ArrayList<>();

	@Override
	public final void a() {
		consume((String[])strings.toArray(new String[0]));
	}

	@Override
	public final void b(go.f_2 kind) {
	}

	@Override
	public final void c(Object value) {
		// Values that are not Strings are dropped without notice, so consume only ever receives
		// strings.
		if (value instanceof String) {
			strings.add((String)value);
		}
	}

	@Override
	public final void d(bo.b_2 enumClassId, bo.f_2 enumEntryName) {
	}

	@Override
	public final y_2 e(bo.b_2 arrayElementClassId) {
		return null;
	}

	public abstract void consume(String[] data);
}
