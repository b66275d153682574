// Stand-in for PermissionsDispatcher's PermissionRequest: a pending permission request shown with a rationale.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
