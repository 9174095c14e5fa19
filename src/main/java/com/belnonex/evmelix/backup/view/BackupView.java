/*
 * View contract that adds message display, an empty state and a loading hook to BackupNavigation
 * and Completion.
 */
package com.belnonex.evmelix.backup.view;

import app.model3.Item;
import app.permission.Completion;

public interface BackupView extends BackupNavigation, Completion {
    void showMessage(Item item, boolean cancellable);

    void showEmptyState();

    void showLoading2();
}
