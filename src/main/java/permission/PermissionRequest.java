/*
 * A small builder: with wraps the fragment, addRequestCode and permissions fill in the request,
 * and request hands both to the fragment's requestPermissions.
 */
package permission;

import android.support.v4.app.Fragment;

/**
 * Asks the system for runtime permissions on behalf of a fragment; the answer comes back to the
 * fragment's onRequestPermissionsResult with the request code.
 */
public class PermissionRequest {
    public final Fragment fragment;
    /**
     * Stays 0 when addRequestCode is not called; the fragment matches the result by this code.
     */
    public int requestCode;
    public String[] permissions;

    private PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public PermissionRequest addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        // The permissions must be set before this call.
        fragment.requestPermissions(permissions, requestCode);
    }
}
