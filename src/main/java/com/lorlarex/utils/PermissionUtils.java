package com.lorlarex.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

public class PermissionUtils {
    /**
     * True when at least one permission was asked for and every result is granted.
     */
    public static boolean verifyPermissions(Activity activity, View view, int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
