/*
 * History strategy that cuts a navigation state's view list right after the current view, so no
 * forward history is kept. It is a stateless singleton.
 */
package com.sellalin.zuzik.navigationview.core.history_strategy;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelState;

public class DoNotSaveNavigationViewHistoryStrategy implements NavigationViewHistoryStrategy {

    public static final DoNotSaveNavigationViewHistoryStrategy INSTANCE = new DoNotSaveNavigationViewHistoryStrategy();

    private DoNotSaveNavigationViewHistoryStrategy() {
    }

    @Override
    public void modifyState(NavigationModelState state) {
        if (state.currentViewOrNull == null) return;
        int index = state.views.indexOf(state.currentViewOrNull);
        // If there is no current view, or it is not found in the list, the state is left as is.
        if (index == -1) return;

        // drop every view that follows the current one
        int i = index + 1;
        // i stays fixed because each removal shifts the next view into slot i: views [A,B,C,D]
        // with current B lose C, then D.
        while (i < state.views.size()) {
            state.views.remove(i);
        }
    }
}
