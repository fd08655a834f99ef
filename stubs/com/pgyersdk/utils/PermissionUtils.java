// Stand-in for Pgyer SDK's PermissionUtils (not served by any registry): asks the system whether a permission is granted.
package com.pgyersdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
