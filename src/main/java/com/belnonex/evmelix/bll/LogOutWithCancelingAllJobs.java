/*
 * Runs the logout flow for an Activity. It first shows a confirmation dialog whose text depends on
 * whether uploads are active and whether any encryption key exists. On confirmation it calls
 * resumeAll on the loading service behind a blocking progress dialog, then performs the actual
 * logout. The loading service is reached only through FilesLoadingModel.execute callbacks. The two
 * @Inject fields are filled by the application component inside the private constructor, so
 * instances come only from the from factory method.
 */
package com.belnonex.evmelix.bll;

import android.app.Activity;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.views.LockProgressDialog;

import javax.inject.Inject;

public class LogOutWithCancelingAllJobs {

    @Inject FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    @Inject EncryptionManager encryptionManager;

    /**
     * Each instance owns one dialog, which showProgressDialog starts and hideProgressDialog stops.
     */
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();
    private final Activity activity;

    private LogOutWithCancelingAllJobs(Activity activity) {
        this.activity = activity;
        ApplicationComponent.from(activity).inject(this);
    }

    public static LogOutWithCancelingAllJobs from(Activity activity) {
        return new LogOutWithCancelingAllJobs(activity);
    }

    /**
     * Confirming runs cancelAllJobsAndLogout. The dismiss action is NullAction, so declining
     * closes the dialog and changes nothing.
     */
    public void logout() {
        filesLoadingModel.execute(
                loadingService -> new LogOutMessageDialogWrapper(
                        activity,
                        getDialogMessage(loadingService),
                        () -> cancelAllJobsAndLogout(),
                        NullAction.INSTANCE
                ).show()
        );
    }

    private void cancelAllJobsAndLogout() {
        showProgressDialog();

        // Logout proceeds whether cancelling succeeds or fails; an error from
        // resumeAll (which pauses, then stops and cancels every job) never blocks the user from logging out.
        filesLoadingModel.execute(
                loadingService -> loadingService.resumeAll()
                        .subscribe(this::doLogout, err -> doLogout())
        );
    }

    /**
     * Hides the progress dialog before LogOut runs; this happens on both the success and the error
     * path of resumeAll.
     */
    private void doLogout() {
        hideProgressDialog();
        LogOut.from(activity).logout();
    }

    private void showProgressDialog() {
        lockProgressDialog.start(activity, activity.getString(R.string.logout_cancelling_active_jobs_message));
    }

    /**
     * The isShowing check turns this into a no-op when the dialog is not up, so doLogout can call
     * it unconditionally.
     */
    private void hideProgressDialog() {
        if (lockProgressDialog.isShowing()) {
            lockProgressDialog.stop();
        }
    }

    /**
     * Checks run from most to least specific. Active jobs plus at least one key give the combined
     * warning, a key alone gives the key-deletion warning, active jobs alone give the upload
     * warning, and otherwise the plain confirmation is shown. For example, no active jobs and one
     * key returns logout_confirmation_warn_about_deletion_encryption_key.
     */
    private int getDialogMessage(ProgressDisplayViewService loadingService) {
        if (loadingService.hasActiveJobs() && encryptionManager.hasAtLeastOneKey()) {
            return R.string.logout_confirmation_warn_about_upload_in_progress_and_encryption_key_deletion;
        }

        if (encryptionManager.hasAtLeastOneKey()) {
            return R.string.logout_confirmation_warn_about_deletion_encryption_key;
        }

        if (loadingService.hasActiveJobs()) {
            return R.string.logout_confirmation_warn_about_upload_in_progress;
        }

        return R.string.logout_confirmation;
    }
}
