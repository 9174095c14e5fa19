/*
 * Hosts the encryption key screen: the presenter, attached in onStart and detached in onStop,
 * calls back the show methods, which put exactly one of three views into the container. Each view
 * reports back through the container callbacks this activity implements; importing or deleting a
 * key reloads the screen, so the presenter picks the next view. Results of activities started for
 * a result go to the current import view.
 */
package com.belnonex.evmelix.encryption.encryption_key;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.belnonex.evmelix.R;
import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportViewContainer;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedViewContainer;
import com.belnonex.evmelix.encryption.encryption_key.views.placeholder.EncryptionKeyPlaceholderView;
import com.belnonex.evmelix.encryption.encryption_key.views.placeholder.EncryptionKeyPlaceholderViewContainer;
import com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity;
import com.belnonex.evmelix.utils.WebViewUtils;

/**
 * The encryption key screen: shows the import view, the imported-key view or the upgrade
 * placeholder, as the presenter's state says, and hosts the results of the screens they start.
 */
public class EncryptionKeyActivity extends BaseSpyableActivity implements EncryptionKey.View,
        EncryptionKeyImportViewContainer, EncryptionKeyImportedViewContainer, EncryptionKeyPlaceholderViewContainer {

    /**
     * startActivityForResult uses this code in onImport, and onActivityResult hands the matching
     * result to the import view.
     */
    private static final int REQUEST_CODE_IMPORT_KEY = 5009;
    // the imported-key view asks for a new camera upload directory under this code
    private static final int REQUEST_CODE_CAMERA_UPLOAD_DIRECTORY = 5010;

    EncryptionKey.Presenter presenter;
    MessageBuilderFactory messageBuilderFactory;
    MessageBuilderFactory toastMessageBuilderFactory;
    EncryptionKeyImportComponent encryptionKeyImportComponent;
    EncryptionKeyImportedComponent encryptionKeyImportedComponent;

    /**
     * Holds the single view the presenter chose; showContent clears it before adding a new one.
     */
    private FrameLayout container;
    private View progress;
    /**
     * Kept so that onActivityResult can reach the import view; it is set only when
     * showImportKeyView runs.
     */
    private EncryptionKeyImportView importView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and before the two components are initialised,
        // since init is called on them right after.
        ApplicationComponent.from(this).inject(this);
        setContentView(R.layout.activity_encryption_key);
        container = findViewById(R.id.encryption_key_container);
        progress = findViewById(R.id.encryption_key_progress);
        // Both components are initialised here and released in onDestroy, so they live as long as
        // the activity.
        encryptionKeyImportComponent.init();
        encryptionKeyImportedComponent.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart(this);
        // The model drops a load asked for before onStart subscribes it, so the screen is loaded here.
        presenter.loadScreen();
    }

    @Override
    protected void onStop() {
        // The presenter is detached before the activity stops, so it makes no view calls during
        // the stop.
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        encryptionKeyImportComponent.release();
        encryptionKeyImportedComponent.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before an import view has been shown are dropped.
        if (importView == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_IMPORT_KEY) {
            importView.encryptionKeyReceived(resultCode, data);
        } else if (requestCode == REQUEST_CODE_CAMERA_UPLOAD_DIRECTORY) {
            importView.newCameraUploadDirectoryPathReceived(resultCode, data);
        }
    }

    /**
     * Removing all views first keeps only one of the three views on screen.
     */
    private void showContent(View view) {
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void showImportKeyView(UserRole userRole) {
        // A new import view is made on every call and replaces the one kept for activity results.
        importView = new EncryptionKeyImportView(this);
        importView.setContainer(this);
        importView.configureAccordingToUserRole(userRole);
        showContent(importView);
    }

    @Override
    public void showKeyImportedView(String encryptionKey) {
        EncryptionKeyImportedView importedView = new EncryptionKeyImportedView(this);
        // The imported view takes the key as a field, set before the view is attached to the
        // container.
        importedView.encryptionKeyPath = encryptionKey;
        importedView.setContainer(this);
        showContent(importedView);
    }

    @Override
    public void showPlaceholderView() {
        EncryptionKeyPlaceholderView placeholderView = new EncryptionKeyPlaceholderView(this);
        placeholderView.setContainer(this);
        showContent(placeholderView);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Null duration, name and action keep the message builder's defaults and add no action.
        showMessage(message, null, null, null);
    }

    @Override
    public void showMessage(String message, Duration duration, String actionName, Action action) {
        MessageBuilder builder = messageBuilderFactory.create().setText(message);
        if (duration != null) {
            builder.setDuration(duration);
        }
        // An action is added only when both its name and its handler are given.
        if (actionName != null && action != null) {
            builder.setAction(actionName, action);
        }
        builder.build(this).show();
    }

    @Override
    public void showCanNotLoadScreenError() {
        // Uses the second factory with a fixed general error text instead of a presenter message.
        toastMessageBuilderFactory.create().setText(R.string.general_error).build(this).show();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onShowDescription() {
        startActivity(new Intent(this, EncryptionInformationActivity.class));
    }

    @Override
    public void onImport(Intent intent) {
        // The result comes back to onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_IMPORT_KEY);
    }

    @Override
    public void onKeyImported() {
        // Reloading lets the presenter choose the view for the new key state.
        presenter.loadScreen();
    }

    @Override
    public void onKeyDeleted() {
        // The same reload as after an import, so the screen follows the deleted key.
        presenter.loadScreen();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onUpgrade() {
        // Opens the upgrade page in custom tabs; both the title and the address come from string
        // resources.
        WebViewUtils.displayInCustomTabs(this, getString(R.string.backup_upgrade_page_title),
                getString(R.string.config_key_application_upgrade_backup_tariff_reference));
    }
}
