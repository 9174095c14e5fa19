/*
 * A single callback that is registered and removed through MainNavigationViewContainer.
 */
package com.belnonex.evmelix.core.activity.main.interfaces;

public interface MainNavigationViewContainerListener {

    void onGoToView();
}
