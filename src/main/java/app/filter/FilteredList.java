/*
 * An ArrayList that also serves as a SelectionState, whose lookup and remove-by-object overloads
 * reject any element that is not a d1_2.
 */
package app.filter;

import java.util.ArrayList;

import so.d1_2;

public final class FilteredList extends ArrayList implements SelectionState {

	@Override
	public final boolean contains(Object element) {
		// Any non-d1_2 argument, null included, returns false without searching, so a stored null
		// or foreign object is never reported as present.
		if (!(element instanceof d1_2)) {
			return false;
		}
		return super.contains((d1_2)element);
	}

	@Override
	public final int indexOf(Object element) {
		// The same type gate applies here, giving -1 for anything that is not a d1_2.
		if (!(element instanceof d1_2)) {
			return -1;
		}
		return super.indexOf((d1_2)element);
	}

	@Override
	public final int lastIndexOf(Object element) {
		if (!(element instanceof d1_2)) {
			return -1;
		}
		return super.lastIndexOf((d1_2)element);
	}

	@Override
	public final boolean remove(Object element) {
		// Only remove by object is gated; remove(int) by index still works on any slot.
		if (!(element instanceof d1_2)) {
			return false;
		}
		return super.remove((d1_2)element);
	}

	public FilteredList(int i) {
		// Sets the initial capacity only; a negative value makes ArrayList throw
		// IllegalArgumentException.
		super(i);
	}
}
