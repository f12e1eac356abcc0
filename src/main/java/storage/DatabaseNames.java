package storage;

/** File names of the app's own Room databases. */
public final class DatabaseNames {
    private DatabaseNames() {
    }

    /** The file that the database called name is kept in. */
    public static String databaseName(String name) {
        return name + ".db";
    }
}
