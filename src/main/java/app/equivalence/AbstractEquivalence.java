package app.equivalence;

import q4.w0_2;

/**
 * Empty abstract subclass of w0_2 that adds no members.
 */
public abstract class AbstractEquivalence extends w0_2 {}
