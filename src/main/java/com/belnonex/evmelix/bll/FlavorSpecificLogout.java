/*
 * Implements the logout hook by passing the call straight to the injected WebtrekEventTracker's
 * logout and doing nothing else.
 */
package com.belnonex.evmelix.bll;

import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;

public class FlavorSpecificLogout implements IFlavorSpecificLogout {

    private final WebtrekEventTracker webtrekEventTracker;

    public FlavorSpecificLogout(WebtrekEventTracker webtrekEventTracker) {
        this.webtrekEventTracker = webtrekEventTracker;
    }

    @Override
    public void logout() {
        webtrekEventTracker.logout();
    }
}
