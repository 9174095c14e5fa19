/*
 * Extends NavigationViewContainer so that MainNavigationViewContainerListener instances, which are
 * told through onGoToView, can be registered and removed.
 */
package com.belnonex.evmelix.core.activity.main.interfaces;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;

public interface MainNavigationViewContainer extends NavigationViewContainer {
    void addMainNavigationViewContainerListener(MainNavigationViewContainerListener listener);

    void removeMainNavigationViewContainerListener(MainNavigationViewContainerListener listener);
}
