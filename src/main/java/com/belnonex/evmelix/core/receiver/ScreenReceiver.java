package com.belnonex.evmelix.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.utils.ScreenUtils;

/**
 * Tracks screen state in static fields, so all instances and callers share one state.
 */
public class ScreenReceiver extends BroadcastReceiver {
    private static boolean wasScreenOn = true;
    private static boolean ignoreNextEventBecauseScreenOffCanTakeTooLong;

    /**
     * Returns whether the screen was on.
     *
     * If the screen was still on when android.intent.action.USER_PRESENT arrived, the next
     * android.intent.action.SCREEN_OFF event is ignored, because turning the screen off can take too long.
     **/
    public static boolean wasScreenOn() {
        return wasScreenOn && !ignoreNextEventBecauseScreenOffCanTakeTooLong;
    }

    /**
     * Overwrites the tracked state without touching the pending ignore flag.
     */
    public static void setWasScreenOn(boolean wasScreenOn) {
        ScreenReceiver.wasScreenOn = wasScreenOn;
    }

    /**
     * Resets the tracked state from the actual screen, for use when broadcasts may have been
     * missed.
     */
    public static void forceUpdateCurrentScreenState(Context context) {
        wasScreenOn = ScreenUtils.isScreenOn(context);
    }

    // This method is called when the BroadcastReceiver is receiving an Intent broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // A SCREEN_OFF that arrives while the screen still reports on, or while the ignore
            // flag is set, is swallowed once and clears the flag.
            if (!ScreenUtils.isScreenOn(context) && !ignoreNextEventBecauseScreenOffCanTakeTooLong) {
                wasScreenOn = false;
            }
            else {
                // read more in javadoc
                ignoreNextEventBecauseScreenOffCanTakeTooLong = false;
            }
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            // USER_PRESENT while already marked on means the next SCREEN_OFF is expected to be
            // stale.
            if (wasScreenOn) {
                ignoreNextEventBecauseScreenOffCanTakeTooLong = true;
            }
            wasScreenOn = true;
        }
    }
}
