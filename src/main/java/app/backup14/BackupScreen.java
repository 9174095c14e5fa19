/*
 * View contract for the backup screen: a confirmation check, loading and error display, and the
 * inherited navigation.
 */
package app.backup14;

import com.belnonex.evmelix.backup.view.BackupNavigation;

public interface BackupScreen extends BackupNavigation {
    boolean isConfirmed();

    void showLoading();

    void hideLoading();

    void showError();
}
