/*
 * Declares one abstract operation per letter name over the filter model: BaseFilter and its
 * MixedFilter and SecondaryFilter subtypes, FilterElement, EmojiSource, SelectionState,
 * ItemSelection and FilterViewHolder, plus values from the so and to packages. No member has a
 * body here, so what each returns, and any order in which they must be called, is set entirely by
 * the implementing class. Several members return a type that others accept: K yields a
 * SelectionState taken by W and h0, and a0 yields an ItemSelection taken by G and c0.
 */
package app.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.d1_2;
import so.e0_2;
import so.f0_2;
import so.k0_2;
import so.n1_2;
import so.q_2;
import so.u_2;
import so.y0_2;

import to.l_2;

public interface FilterVisitor {

	public abstract l_2 A(MixedFilter filter);
	/**
	 * B, f0, j and g0 return raw Collection or List types, so their element types are not checked
	 * at compile time.
	 */
	public abstract Collection B(EmojiSource emojiSource);
	public abstract d1_2 C(BaseFilter filter, int index);
	public abstract boolean D(n1_2 n1Filters);
	public abstract boolean E(EmojiSource emojiSource);
	public abstract f0_2 F(BaseFilter filter, boolean value);
	public abstract int G(ItemSelection itemSelection);
	public abstract f0_2 H(SecondaryFilter secondaryFilter);
	public abstract boolean I(EmojiSource emojiSource);
	public abstract int J(FilterElement mixedFilterOrSocialPlatform);
	/**
	 * One SelectionState implementation in this package is FilteredList, a list whose lookups
	 * match only d1_2 elements.
	 */
	public abstract SelectionState K(BaseFilter filter);
	public abstract void L(FilterElement socialPlatformOrFilter);
	public abstract BaseFilter M(BaseFilter filter);
	/**
	 * N takes a raw ArrayList and returns an n1_2, which D accepts; d, m and t also return n1_2.
	 */
	public abstract n1_2 N(ArrayList socialPlatforms);
	public abstract boolean O(EmojiSource emojiSource);
	public abstract d1_2 P(FilterElement socialPlatformOrFilterOrCollide, int value);
	public abstract boolean Q(MixedFilter filter);
	public abstract q_2 R(BaseFilter filter);
	public abstract boolean S(EmojiSource emojiSource);
	public abstract boolean T(EmojiSource emojiSource);
	public abstract FilterElement U(FilterElement mixedFilterOrSocialPlatform);
	public abstract int V(EmojiSource emojiSource);
	public abstract d1_2 W(SelectionState selectionState, int value);
	public abstract void X(BaseFilter filter, EmojiSource emojiSource);
	public abstract void Y(BaseFilter filter);
	public abstract to.a_2 Z(BaseFilter filter);
	public abstract y0_2 a(BaseFilter filter);
	public abstract ItemSelection a0(EmojiSource emojiSource, int value);
	public abstract f0_2 b(BaseFilter filter);
	/**
	 * Three members take a FilterViewHolder: b0 and d0 return f0_2, while u returns e0_2.
	 */
	public abstract f0_2 b0(FilterViewHolder filterViewHolder);
	public abstract boolean c(BaseFilter left, BaseFilter right);
	public abstract boolean c0(ItemSelection itemSelection, EmojiSource emojiSource);
	/**
	 * d1_2 values go both ways: C, P, W and r return one, while d, i and j0 take one.
	 */
	public abstract n1_2 d(d1_2 sizeCollidePair);
	public abstract f0_2 d0(FilterViewHolder filterViewHolder);
	public abstract f0_2 e(FilterElement socialPlatformOrFilter);
	public abstract boolean e0(FilterElement mixedFilterOrSocialPlatform);
	public abstract boolean f(BaseFilter filter);
	public abstract List f0(EmojiSource emojiSource);
	public abstract MixedFilter g(BaseFilter filter);
	public abstract Collection g0(BaseFilter filter);
	public abstract int h0(SelectionState selectionState);
	public abstract boolean i(d1_2 sizeCollidePair);
	public abstract f0_2 i0(FilterElement socialPlatformOrFilterOrCollide);
	public abstract List j(FilterElement mixedFilterOrSocialPlatform);
	public abstract int j0(d1_2 sizeCollidePair);
	public abstract boolean k(MixedFilter filter);
	public abstract void k0(BaseFilter filter);
	public abstract boolean l(BaseFilter filter);
	public abstract boolean l0(BaseFilter filter);
	public abstract n1_2 m(FilterElement socialPlatformOrFilterOrCollide);
	public abstract k0_2 m0(FilterElement socialPlatformOrFilterOrCollide);
	public abstract boolean n(FilterElement mixedFilterOrSocialPlatform);
	public abstract boolean n0(EmojiSource emojiSource);
	public abstract boolean o(BaseFilter filter);
	public abstract y0_2 p(FilterElement socialPlatformOrFilter);
	public abstract boolean q(FilterElement mixedFilterOrSocialPlatform);
	public abstract d1_2 r(fo.b_2 source);
	/**
	 * s and c each take two values of one type, EmojiSource or BaseFilter, and return a boolean.
	 */
	public abstract boolean s(EmojiSource first, EmojiSource second);
	public abstract n1_2 t(MixedFilter filter);
	public abstract e0_2 u(FilterViewHolder filterViewHolder);
	public abstract int v(MixedFilter filter);
	public abstract boolean w(BaseFilter filter);
	public abstract boolean x(EmojiSource emojiSource);
	public abstract u_2 y(FilterElement socialPlatformOrFilterOrCollide);
	public abstract f0_2 z(FilterElement socialPlatformOrFilterOrCollide);
}
