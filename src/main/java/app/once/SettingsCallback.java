/*
 * Handles the two choices of the dialog that SettingsViewModel opens. It reaches the view model's
 * private state through that class's static accessors.
 */
package app.once;

import app.dialog2.ChoiceDialog;

class SettingsCallback implements ChoiceDialog.ChoiceCallbacks {
    final SettingsViewModel viewModel;

    SettingsCallback(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFirstChoice() {
        SettingsViewModel.getRouter(this.viewModel).trackBackupStop();
        SettingsViewModel.getSettingsManager(this.viewModel).clearPassword();
        SettingsViewModel.getInteractor(this.viewModel).disable();
        // Publishes whether a password still exists after clearing. The value is read back from
        // the settings manager, not assumed false.
        SettingsViewModel.getMessageState(this.viewModel).setValue(SettingsViewModel.getSettingsManager(this.viewModel).hasPassword());
    }

    @Override
    public void onSecondChoice() {
        SettingsViewModel.getRouter(this.viewModel).trackBackupStart();
        // A new ConsumeOnce on each choice, so observers get a distinct event every time.
        SettingsViewModel.getVisibilityState(this.viewModel).setValue(new ConsumeOnce(new Object()));
    }
}
