/*
 * Holds one shared Boolean default, defaultFlag, fixed at Boolean.FALSE.
 */
package app.collect;

public abstract class Flags {
    public static final Boolean defaultFlag = Boolean.FALSE;
}
