/*
 * Contract for running one action after a delay in milliseconds, checking whether it is still
 * pending, and cancelling it.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.delay_action_executor;

import com.belnonex.evmelix.core.interfaces.actions.Action;

public interface DelayActionExecutor {
    void execute(Action action, int delay);

    boolean isExecuting();

    void dismiss();
}
