/*
 * Callbacks for a chosen numeric value and for the menu opening.
 */
package com.belnonex.evmelix.views.share_edit.spinner;

public interface ShareSpinnerListener {
    void onSelectValue(long value);

    void onOpenMenu();
}
