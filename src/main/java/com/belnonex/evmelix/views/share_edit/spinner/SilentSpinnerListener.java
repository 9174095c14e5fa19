/*
 * Null-object ShareSpinnerListener: one shared instance, created only through its private
 * constructor, that ignores both events.
 */
package com.belnonex.evmelix.views.share_edit.spinner;

class SilentSpinnerListener implements ShareSpinnerListener {

    public static final SilentSpinnerListener instance = new SilentSpinnerListener();

    private SilentSpinnerListener() {
    }

    @Override
    public void onSelectValue(long id) {
        // Do nothing.
    }

    @Override
    public void onOpenMenu() {
        // Do nothing.
    }
}
