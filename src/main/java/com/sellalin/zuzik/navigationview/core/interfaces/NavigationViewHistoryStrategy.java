/*
 * Strategy that edits a navigation model state in place, for example to trim its views.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

import com.sellalin.zuzik.navigationview.core.model.NavigationModelState;

public interface NavigationViewHistoryStrategy {
    void modifyState(NavigationModelState state);
}
