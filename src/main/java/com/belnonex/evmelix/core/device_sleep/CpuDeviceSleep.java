/*
 * Keeps the CPU awake with a partial wake lock taken from PowerManager. The lock is tagged with
 * the class's simple name. deny takes it with a ten-minute timeout, and allow releases it.
 */
package com.belnonex.evmelix.core.device_sleep;

import android.content.Context;
import android.os.PowerManager;

class CpuDeviceSleep implements DeviceSleep {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    private static final long TIMEOUT = 10 * 60 * 1000L;
    private final PowerManager.WakeLock cpuLock;

    CpuDeviceSleep(Context context) {

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        cpuLock = powerManager.newWakeLock
                (
                        PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName()
                );
    }

    @Override
    public void deny() {

        // Wake locks count references by default, so the held check keeps repeated deny calls from
        // stacking acquisitions that would need matching releases.
        if (!cpuLock.isHeld()) {

            // The timeout lets the system drop the lock on its own if allow is never called.
            cpuLock.acquire(TIMEOUT);
        }

    }

    @Override
    public void allow() {

        // Releasing a lock that is not held throws, and the lock may already have timed out, so
        // release only while it is held.
        if (cpuLock.isHeld()) {
            cpuLock.release();
        }
    }
}
