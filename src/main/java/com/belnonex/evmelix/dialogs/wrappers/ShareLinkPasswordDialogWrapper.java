/*
 * Shows a non-cancelable dialog that asks for a share-link password and reports the outcome to one
 * of two caller actions. The constructor injects fonts, tracker and exception handler, stores both
 * actions and builds the dialog; show only displays it. The custom view turns the OK button on or
 * off as the password changes. OK passes the password on only when FileUtils.isValidName accepts
 * it. An accepted OK, cancel and the show-password toggle each send a tracking event on the
 * SHARE_PASSWORD page.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.FileUtils;
import app.di2.AppComponent;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.share_edit.ShareLinkPasswordDialogView;

import javax.inject.Inject;

public class ShareLinkPasswordDialogWrapper {

    private final ParamAction<String> onPositiveClick;
    private final Action onNegativeClick;
    private final StylizedDialog<ShareLinkPasswordDialogView> dialog;

    @Inject
    ICustomFonts customFonts;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> tracker;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    public ShareLinkPasswordDialogWrapper(final Context context, final ParamAction<String> onPositiveClick, final Action onNegativeClick) {
        // Injection must precede createDialog, which reads tryCatchExceptionHandler and
        // customFonts.
        AppComponent.from(context).inject(this);
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.dialog = createDialog(context);
    }

    public final void show() {
        dialog.show();
    }

    private StylizedDialog<ShareLinkPasswordDialogView> createDialog(final Context context) {
        return StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.sharelink_password_dialog_title))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.ok_btn_title), false, dialog -> {
                    // The password is read through the dialog field's custom view; the lambda
                    // parameter is used only for dismissal.
                    final String password = this.dialog.getCustomView().getPassword();

                    // An invalid password leaves the dialog open, with no action call and no
                    // tracking.
                    if (FileUtils.isValidName(password)) {
                        // The caller's action runs before the OK event is tracked and before the
                        // dialog is dismissed.
                        onPositiveClick.execute(password);

                        trackEvent(new TrackingEvent.OK());

                        dialog.dismiss();
                    }
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), dialog -> {
                    // Cancel always runs onNegativeClick, whatever has been typed.
                    onNegativeClick.execute();

                    trackEvent(new TrackingEvent.CANCEL());

                    dialog.dismiss();
                })
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .setShowKeyboard(true)
                .setCustomView(() -> createDialogView(context))
                .setCancelable(false)
                .build(context);
    }

    private ShareLinkPasswordDialogView createDialogView(Context context) {
        final ShareLinkPasswordDialogView shareLinkPasswordDialogView = new ShareLinkPasswordDialogView(context);
        // The lambda reads the dialog field when the password changes, not when the view is made,
        // so it sees the finished dialog even if the view is built during build.
        shareLinkPasswordDialogView.setPasswordChangeListener(isPositiveButtonEnabled -> dialog.setPositiveButtonEnabled(isPositiveButtonEnabled));
        shareLinkPasswordDialogView.setShowPasswordListener(() -> trackEvent(new TrackingEvent.SHOW_PASSWORD()));

        return shareLinkPasswordDialogView;
    }

    private void trackEvent(final TrackingEvent trackingEvent) {
        // A new SHARE_PASSWORD page object is created for each event.
        tracker.trackAction(new TrackingPage.SHARE_PASSWORD(), trackingEvent);
    }
}
