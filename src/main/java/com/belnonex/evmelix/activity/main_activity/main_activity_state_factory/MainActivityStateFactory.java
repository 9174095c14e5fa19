/*
 * A single-method contract that produces a MainActivityState for one screen.
 */
package com.belnonex.evmelix.activity.main_activity.main_activity_state_factory;

import com.belnonex.evmelix.activity.main_activity.MainActivityState;

public interface MainActivityStateFactory {
    MainActivityState create();
}
