/*
 * Callbacks for when a view appears and when it disappears.
 */
package com.belnonex.evmelix.views.backup;

public interface FragmentLifecycleListener {
    void onViewAppear();

    void onViewDisappear();
}
