/*
 * Entry list built once, at class load, from all OptionKind values.
 */
package app.errors;

public abstract class StatusEntries {
    public static final enums.EntryList entries = enumsupport.EntryLists.fromArray(options.OptionKind.values());
}
