/*
 * Presenter for the camera-upload interstitial that turns switch toggles, continue clicks and
 * folder-pick results into calls on the controller and the attached view, reporting user actions
 * to selectionCallback. Subscriptions and the disposables passed back through onResult collect in
 * one CompositeDisposable, which release() clears.
 */
package draterel;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.app.Activity;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.rx.transformers.SingleIoMainTransformer;
import callbacks.ResultCallback;
import localization.BaseSpyableActivity;
import ui.callback.SelectionCallback;

public class CameraUploadPresenter implements ResultCallback {

    private final CompositeDisposable disposables;
    private final CameraUploadController controller;

    SelectionCallback selectionCallback;

    private CameraUploadView view;
    private ScreenState screenState;

    CameraUploadPresenter(CameraUploadControllerImpl controller) {
        disposables = new CompositeDisposable();
        this.controller = controller;
    }

    /**
     * Folder-pick result path: files present calls onEnabled, and no files calls onDisabled.
     */
    private void handleEnabled(Boolean hasUploadFiles) {
        if (hasUploadFiles) {
            view.onEnabled();
        } else {
            view.onDisabled();
        }
    }

    /**
     * Switch-on path: no files leads the view to ask for permission, and files present calls
     * onEnabled.
     */
    private void handleDisabled(Boolean hasUploadFiles) {
        if (!hasUploadFiles) {
            view.showPermissionRequest();
        } else {
            view.onEnabled();
        }
    }

    private void subscribeToToggle() {
        // The file check runs through SingleIoMainTransformer, and its disposable joins the
        // composite so release() can cancel it; each switch-on adds one more subscription.
        disposables.add(controller.observeHasFiles()
                                .compose(new SingleIoMainTransformer())
                                .subscribe(hasUploadFiles -> handleDisabled((Boolean) hasUploadFiles)));
    }

    public void attach(CameraUploadView view, ScreenState screenState) {
        this.view = view;
        this.screenState = screenState;
    }

    public void release() {
        disposables.clear();
        // After release, callbacks reach the no-op view and not the fragment.
        view = NullCameraUploadView.instance;
    }

    public void bind(BaseSpyableActivity activity) {
        controller.attach(activity, this, hasUploadFiles -> handleEnabled((Boolean) hasUploadFiles));
    }

    public void onContinue(boolean isChecked, Navigator navigator, Activity activity) {
        selectionCallback.update(screenState, new UseCase.ContinueClicked());

        controller.enable();
        // Completion is recorded whatever the switch state; only a checked switch also calls
        // controller.dispose.
        if (isChecked) {
            controller.dispose();
        }

        view.close();
        // The navigator opens main with this tag, or the interstitial again if completion is not
        // recorded.
        navigator.navigateWithTag(activity, "INTERSTITIAL_ACTIVITY_TAG");
    }

    public void onToggle(boolean isToggleChecked) {
        if (isToggleChecked) {
            selectionCallback.update(screenState, new UseCase.SwitchEnabled());
            subscribeToToggle();
        } else {
            selectionCallback.update(screenState, new UseCase.SwitchDisabled());
        }
    }

    @Override
    public void onResult(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
}
