/*
 * Entry list built once, at class load, from all OptionKind values.
 */
package app.errors;

public abstract class CategoryEntries {
    public static final enums.EntryList entries = enumsupport.EntryLists.fromArray(options.OptionKind.values());
}
