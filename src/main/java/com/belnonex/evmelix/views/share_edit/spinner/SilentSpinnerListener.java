package com.belnonex.evmelix.views.share_edit.spinner;

import share.SpinnerListener;

/**
 * Shared no-op listener, used as the default so ShareSpinner can call it without null checks.
 */
class SilentSpinnerListener implements SpinnerListener {

    public static final SilentSpinnerListener instance = new SilentSpinnerListener();

    private SilentSpinnerListener() {
    }

    @Override
    public void onItemChanged(long id) {
        // Do nothing.
    }

    @Override
    public void onSpinnerClicked() {
        // Do nothing.
    }
}
