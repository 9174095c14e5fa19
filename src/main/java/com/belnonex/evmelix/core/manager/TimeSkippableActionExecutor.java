/*
 * Runs an action only if more than the allowed delay has passed since the last run that actually
 * executed. The default delay is 1000 ms.
 */
package com.belnonex.evmelix.core.manager;

import android.os.SystemClock;

import com.belnonex.evmelix.core.interfaces.actions.Action;

public class TimeSkippableActionExecutor {
    private static final int DEFAULT_ALLOWED_REPEAT_DELAY = 1000;
    private double lastExecutionTime;

    public void execute(Action action){
        execute(action, DEFAULT_ALLOWED_REPEAT_DELAY);
    }

    public void execute(Action action, int allowedRepeatDelay){
        double currentTime = SystemClock.uptimeMillis();
        // Example with a delay of 1000: calls at 5000 and 6001 run, while a call at 5800 is
        // skipped and does not move the window.
        if(currentTime > lastExecutionTime + allowedRepeatDelay){
            lastExecutionTime = currentTime;
            action.execute();
        }
    }
}
