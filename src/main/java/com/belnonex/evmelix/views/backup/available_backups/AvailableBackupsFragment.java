/*
 * Displays the list of available backups as preferences inside a PreferenceCategory and acts as
 * the View for AvailableBackupsPresenter. Once the view exists, the fragment configures the top
 * bar, looks up the category and creates the presenter. The presenter then drives the progress,
 * error, list and navigation callbacks. Each list row opens the backup details when clicked. Its
 * more button opens a popup whose single action leads, through the presenter, to a delete
 * confirmation dialog that then calls presenter.onItemDeleteClicked. The presenter is released in
 * onDestroyView, which stops further state from reaching the destroyed view.
 */
package com.belnonex.evmelix.views.backup.available_backups;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceCategory;

import com.syvera.available_backups.AvailableBackupsModel;
import com.syvera.backup_details.BackupInformation;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.AndroidHelper;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.backup.BaseBackupFragment;
import com.belnonex.evmelix.views.backup.FragmentLifecycleListener;
import com.belnonex.evmelix.views.backup.popup_window.BackupPopupWindowWrapper;
import com.belnonex.evmelix.views.backup.preferences.PreferenceWithMoreButton;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AvailableBackupsFragment extends BaseBackupFragment implements AvailableBackupsScreen.View, FragmentLifecycleListener {

    public static final String TAG = "AvailableBackupsFragment";

    @Inject
    AvailableBackupsModel model;

    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    BackupExceptionMessageFactory backupExceptionMessageFactory;

    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    /**
     * Created once per fragment and reused, so showProgress and hideProgress always act on the
     * same dialog.
     */
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();
    /**
     * This stays null until onViewCreated, and onDestroyView relies on it having been set there.
     */
    private AvailableBackupsScreen.Presenter presenter;
    private PreferenceCategory preferenceCategory;
    /**
     * Holds only the most recently opened popup, so dismissListMoreMenu can close only that one.
     */
    private BackupPopupWindowWrapper popupWindowWrapper;

    public static BaseBackupFragment createInstance() {
        return new AvailableBackupsFragment();
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The category is looked up before the presenter starts, because displayItems writes into
        // preferenceCategory whenever a state arrives.
        configureCAB();
        configure();

        presenter = new AvailableBackupsPresenter(this, model);
        presenter.onViewCreated();
    }

    @Override
    public void onViewAppear() {
        // Reapplies the top bar title and strategy each time this screen becomes visible again.
        configureCAB();
    }

    @Override
    public void onViewDisappear() {
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is anchored to a row view, so it is closed when the configuration changes
        // rather than left attached to the old layout.
        dismissListMoreMenu();
    }

    private void configureCAB() {
        getBackupContainer().onBackupContentChanged(
                new EntityViewDisplayBundle(getString(R.string.my_device_backups_title),
                        CABConfigurationStrategy.backupTopNavigationBarStrategy(),
                        false),
                false);
    }

    private void configure() {
        // The cast requires the preference stored under this key in the XML to be a
        // PreferenceCategory.
        preferenceCategory = (PreferenceCategory) findPreference(
                getString(R.string.available_backups_list_key));
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before super tears down the view, so the model is stopped and
        // the subscriptions are cleared while the view still exists.
        presenter.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        // The isShowing check keeps repeated loading states from starting the dialog twice. The
        // isAdded check avoids using getActivity when the fragment is detached.
        if (isAdded() && !lockProgressDialog.isShowing()) {
            lockProgressDialog.start(getActivity(), getString(R.string.available_backups_items_loading));
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            lockProgressDialog.stop();
        }
    }

    @Override
    public void showMessage(String message) {
        messageBuilderFactory.create()
                .setText(message)
                .build(getActivity())
                .show();
    }

    @Override
    public void handleError(Throwable error) {
        // Turns the throwable into user-facing text and shows it through the same snackbar path as
        // showMessage.
        showMessage(backupExceptionMessageFactory.create(error));
    }

    @Override
    public void displayItems(List<BackupInformation> items) {
        // Rows are rebuilt from scratch on every render. Any open popup is dismissed first,
        // because its anchor row is about to be removed.
        dismissListMoreMenu();
        preferenceCategory.removeAll();
        for (BackupInformation item : items) {
            addItem(item);
        }
    }

    @Override
    public void navigateToBackupDetails(BackupInformation backupInformation) {
        getBackupContainer().navigateToBackupDetailsScreen(backupInformation);
    }

    @Override
    public void forceNavigateToBackupDetails(BackupInformation backupInformation) {
        getBackupContainer().forceNavigateToBackupDetailsScreen(backupInformation);
    }

    @Override
    public void showDeleteBackupConfirmationDialog(BackupInformation item) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the dialog is
        // skipped in those cases.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            String confirmationText = getContext().getString(R.string.delete_backup_confirmation_message);
            // The message template receives the backup name. OK forwards the deletion to the
            // presenter, and cancel does nothing.
            new SingleMessageDialogWrapper(getContext(),
                    tryCatchExceptionHandler,
                    getContext().getString(R.string.delete_backup_confirmation_message_title),
                    String.format(confirmationText, item.backup.name),
                    R.string.ok_btn_title,
                    R.string.cancel_btn_title,
                    () -> presenter.onItemDeleteClicked(item),
                    () -> {

                    }
            ).show();
        }
    }

    private void addItem(BackupInformation item) {
        PreferenceWithMoreButton preference = new PreferenceWithMoreButton(getContext());
        preference.setTitle(item.backup.name);
        preference.setSummary(getSummaryForRestoreData(item));
        preference.setIcon(R.drawable.ic_restore_backup);

        preference.setOnPreferenceClickListener(preference1 -> {
            presenter.onItemClicked(item);
            // Returning true marks the click as handled.
            return true;
        });

        preferenceCategory.addPreference(preference);
        // Each press of the more button builds a new popup and replaces the field. The popup's
        // action asks the presenter for confirmation and then closes the popup.
        preference.setOnMoreButtonClickAction(view -> {
            try {
                popupWindowWrapper = new BackupPopupWindowWrapper(getContext(), R.string.delete_backup_text, () -> {
                    presenter.onItemMoreMenuClicked(item);
                    dismissListMoreMenu();
                });

                // The popup is shown only when the context's activity is not finishing.
                if (!AndroidHelper.isActivityFinishing(getContext())) {
                    popupWindowWrapper.showAsDropDown(view);
                }
            } catch (Exception e) {
                // A failure while creating or showing the popup is printed and not passed on, so
                // the list keeps working.
                e.printStackTrace();
            }
        });
    }

    private void dismissListMoreMenu() {
        if (popupWindowWrapper != null) {
            popupWindowWrapper.dismiss();
        }
    }

    private Spannable getSummaryForRestoreData(BackupInformation item) {
        // A backup without a finish date counts as not completed.
        boolean isBackupCompleted = item.backup.finishDate != null;
        // The summary is built as "<date>, <time> (<size>)" from the modification date and the
        // total size. Locale.ENGLISH fixes only the pattern formatting here.
        String dateAndSize = String.format(Locale.ENGLISH,
                "%s (%s)",
                String.format(Locale.ENGLISH,
                        "%s, %s",
                        new DateUtils(getContext()).getTextRepresentation(item.backup.modificationDate),
                        new DateUtils(getContext()).getTimeDescription(item.backup.modificationDate)),
                EvmeLixSpecificStringUtils.getSizeInString(item.getTotalSize(), getContext()));

        String summary;

        if (!isBackupCompleted) {
            // An incomplete backup gets the not-completed note appended after a space.
            summary = String.format("%s %s", dateAndSize, getString(R.string.backup_not_completed_summary));
        } else {
            summary = dateAndSize;
        }

        Spannable spannable = new SpannableString(summary);

        if (!isBackupCompleted) {
            // The colour span covers the whole summary, from 0 to its length, and is applied only
            // to incomplete backups.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.backup_not_completed_summary_color)), 0, spannable.length(), 0);
        }

        return spannable;
    }

    @Override
    protected int getPreferencesResId() {
        // Supplies the preference XML that must contain the category looked up in configure.
        return R.xml.available_backups_preference;
    }
}
