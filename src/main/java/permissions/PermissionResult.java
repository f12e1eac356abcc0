/*
 * Wraps one permission answer as a value: equality, hash and text all follow the granted flag
 * alone.
 */
package permissions;

/**
 * The answer the permission screen (com.jalbedor.permissions.PermissionsActivity) got for one
 * runtime permission.
 */
public final class PermissionResult {
    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PermissionResult && ((PermissionResult) other).granted == granted;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false, so equal results hash alike.
        return granted ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "PermissionResult(granted=" + granted + ")";
    }
}
