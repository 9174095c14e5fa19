/*
 * Callback given the model's live state after a commit or a user switch to another view.
 */
package com.sellalin.zuzik.navigationview.core.model;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;

public interface NavigationModelListener<NavigationViewEntity extends NavigationView> {
    void onUpdate(NavigationModelState<NavigationViewEntity> state);
}
