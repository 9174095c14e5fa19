/*
 * Contract for checking a set of permissions and reporting the result to a
 * MultiPermissionsListener.
 */
package com.belnonex.evmelix.core.dexter;

import android.content.Context;

public interface PermissionQuery {

    void checkPermissions(Context context, MultiPermissionsListener listener, String... permission);

}
