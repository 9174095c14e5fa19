package com.google.android.gms.internal.gtm;

import android.os.Build;

/**
 * Holds only the flag constant.
 */
public abstract class l1 {
    // PendingIntent.FLAG_MUTABLE on API 31 and above
    public static final int a = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
