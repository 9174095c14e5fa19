/*
 * Wraps a partial wake lock. deny acquires it with a timeout when it is not held, and allow
 * releases it when it is held. Repeated calls in the same direction therefore change nothing.
 */
package keepawake;

import android.content.Context;
import android.os.PowerManager;

class WakeLockHolder implements KeepAwake {
    private final PowerManager.WakeLock wakeLock;

    WakeLockHolder(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Tagged with the class's simple name.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getSimpleName());
    }

    @Override
    public void allow() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void deny() {
        // held for at most ten minutes
        if (!wakeLock.isHeld()) {
            // The long literal keeps the product in long arithmetic: 600000 milliseconds.
            wakeLock.acquire(10 * 60 * 1000L);
        }
    }
}
