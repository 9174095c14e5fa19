package com.belnonex.evmelix.dialogs.stylized;

import android.os.Bundle;

/**
 * A custom dialog view that can hand out its state and take it back, so the dialog can be rebuilt
 * with what the user entered.
 */
public interface SavingStateView {
    Bundle createSavedState();

    void restoreSavedState(Bundle savedState);
}
