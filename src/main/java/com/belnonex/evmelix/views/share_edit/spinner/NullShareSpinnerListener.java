/*
 * Do-nothing ShareSpinnerListener shared through INSTANCE, used where a listener is required but
 * no reaction is wanted.
 */
package com.belnonex.evmelix.views.share_edit.spinner;

class NullShareSpinnerListener implements ShareSpinnerListener {
    public static final NullShareSpinnerListener INSTANCE = new NullShareSpinnerListener();

    private NullShareSpinnerListener() {
    }

    @Override
    public void onSelectValue(long value) {
    }

    @Override
    public void onOpenMenu() {
    }

}
