/*
 * Supplies a new view for a stylized dialog; the type bound requires it to be both a View and a
 * SavingStateView.
 */
package com.belnonex.evmelix.dialogs.stylized.view_factory;

import android.view.View;

import com.belnonex.evmelix.dialogs.stylized.SavingStateView;

public interface StylizedDialogViewFactory<V extends View & SavingStateView> {
    V create();
}
