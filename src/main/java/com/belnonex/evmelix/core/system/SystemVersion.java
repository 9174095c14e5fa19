/*
 * Static checks of the running device's Android API level, each comparing Build.VERSION.SDK_INT
 * with one Build.VERSION_CODES constant.
 */
package com.belnonex.evmelix.core.system;

import android.os.Build;

public class SystemVersion {

    /**
     * An exact match, so API 22 (Lollipop MR1) returns false.
     */
    public static boolean equalToLollipop() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Inclusive lower bounds: on API 24, this and greaterOrEqualToNougat return true, while
     * greaterOrEqualToOreo returns false.
     */
    public static boolean greaterOrEqualToMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean greaterOrEqualToNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean greaterOrEqualToOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean greaterOrEqualToOreoMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    public static boolean greaterOrEqualToPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean greaterOrEqualToQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean greaterOrEqualToR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
