/*
 * Registers an AppOpsManager callback, only on Android R and later, that writes one debug log line
 * per noted app-op. Synchronous ops are logged with the current thread's stack trace, and
 * asynchronous ops with the message the system supplies.
 */
package com.belnonex.evmelix.data_audit;

import android.app.AppOpsManager;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.Context;
import android.util.Log;

import com.belnonex.evmelix.core.system.SystemVersion;

import java.util.Arrays;
import java.util.concurrent.Executors;

/**
 * On Android 11 (R) and later, logs every app-op the app notes for itself.
 */
public class AccessDataAuditTracker {
    /**
     * Below R this method does nothing.
     */
    public static void init(Context context) {
        if (SystemVersion.greaterOrEqualToR()) {
            ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                    .setOnOpNotedCallback(Executors.newSingleThreadExecutor(), new AppOpsManager.OnOpNotedCallback() {
                // synchronized serializes log writes when callbacks arrive on different threads at
                // once.
                private synchronized void addAccess(String accessType, String accessLocation) {
                    Log.d("AccessDataAuditTracker", "accessType: " + accessType + "; accessLocation: " + accessLocation);
                }

                @Override
                public void onNoted(SyncNotedAppOp op) {
                    // The access location is the full stack trace of the thread running the
                    // callback, joined into one string.
                    addAccess(op.getOp(), Arrays.toString(Thread.currentThread().getStackTrace()));
                }

                @Override
                public void onSelfNoted(SyncNotedAppOp op) {
                    // Self-noted ops are logged exactly like ordinary synchronous ones.
                    onNoted(op);
                }

                @Override
                public void onAsyncNoted(AsyncNotedAppOp op) {
                    // Asynchronous ops carry no useful local stack, so the op's own message is
                    // logged instead.
                    addAccess(op.getOp(), op.getMessage());
                }
            });
        }
    }
}
