/*
 * A stateless strategy shared through one instance. modifyState leaves the given state as it was,
 * so navigation history is never trimmed.
 */
package com.sellalin.zuzik.navigationview.core.history_strategy;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.model.NavigationModelState;

/**
 * Keeps every view, so the history stays as it is.
 */
public class SaveNavigationViewHistoryStrategy implements NavigationViewHistoryStrategy {

    /**
     * The constructor is private, so this instance is the only one.
     */
    public static final SaveNavigationViewHistoryStrategy INSTANCE = new SaveNavigationViewHistoryStrategy();

    private SaveNavigationViewHistoryStrategy() {
    }

    @Override
    public void modifyState(NavigationModelState state) {
    }
}
