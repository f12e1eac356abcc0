package permissions;

/**
 * The observer of the permission screen's answers (PermissionsModule.permissionResults) that a
 * feature holds while it waits for a runtime permission.
 */
public final class PermissionRequest {
    /** The one observer; the features copy it when they open the permission screen. */
    public static final PermissionRequest observer = new PermissionRequest();

    private PermissionRequest() {
    }
}
