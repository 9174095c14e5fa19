/*
 * Builds and runs a bottom sheet of actions for one file's share link. It offers edit, copy,
 * email, open in browser and delete, followed by one entry for each external app that accepts
 * plain text. The constructor injects dependencies, builds the items, and registers a lifecycle
 * listener that hides the sheet when the activity pauses and collapses it again on resume. That
 * listener is removed when an action closes the sheet or when the sheet is dismissed. The actions
 * work on the current fileToShare through the share links manager, show snack bar messages and
 * record tracking events. If the sheet was opened for a newly created link and no message
 * appeared, dismissal shows a success message with an edit action.
 */
package com.belnonex.evmelix.views.share.file;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.EditShareDialogWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.sharelink.ShareLinkDeleter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.base.spyableactivity.BasicActivityLifecycleListener;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheet;
import com.belnonex.evmelix.dialogs.bottom_sheet.BottomSheetItemClickListener;
import com.belnonex.evmelix.dialogs.bottom_sheet.command.ShareProvider;
import com.belnonex.evmelix.dialogs.bottom_sheet.command.ShareToExternalAppCommand;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetItem;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.BottomSheetSection;
import com.belnonex.evmelix.dialogs.bottom_sheet.item.IBottomSheetItem;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;
import com.belnonex.evmelix.utils.ContextCompatUtils;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;
import com.belnonex.evmelix.views.share_edit.EditShareLinkViewListener;
import com.belnonex.evmelix.views.share_edit.NullEditShareLinkViewListener;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShareFileBottomSheetWrapper {

    /**
     * This package is left out of the external app list, together with this app's own package; see
     * createHiddenPackages.
     */
    private static final String ANDROID_BLUETOOTH_PACKAGE_NAME = "com.android.bluetooth";
    private static final String TYPE_TEXT_PLAIN = "text/plain";
    private final BottomSheet bottomSheet = new BottomSheet();
    private final TimeSkippableActionExecutor timeSkippableActionExecutor = new TimeSkippableActionExecutor();
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    IShareLinksManager shareLinksManager;
    @Inject
    ShareLinkEntityRepository shareLinkEntityRepository;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    Lazy<UserReview> userReview;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> tracker;
    /**
     * showMessage and showMessageWithEditAction set this flag. Once it is set, the dismiss
     * listener skips the "link created" message, so it does not stack on top of an action's
     * message.
     */
    private boolean messageAlreadyShown = false;
    /**
     * Item clicks are not run directly. They are handed to timeSkippableActionExecutor, which
     * invokes the item's execute method.
     */
    private final BottomSheetItemClickListener bottomSheetItemClickListener =
            item -> timeSkippableActionExecutor.execute(item::execute);
    /**
     * Unlike the other link actions, edit does not call closeBottomSheet, so the sheet stays open
     * behind the edit dialog.
     */
    private final Action editClickListener =
            this::handleEditShareLinkDialog;
    private final Action copyCommand = new Action() {
        @Override
        public void execute() {
            // The link is read before copyLinkToClipboard checks it. The clipboard only receives
            // it if isLinkCorrect passes.
            copyLinkToClipboard(shareLinksManager.getLink(fileToShare));
            trackEvent(new TrackingEvent.COPY_SHARE());
        }
    };
    private final Action sendPerEmailCommand = () -> {
        sendByEmail();
        trackEvent(new TrackingEvent.SEND_BY_EMAIL());
    };
    private final Action openInBrowserCommand = () -> {
        openShareLinkInBrowser();
        trackEvent(new TrackingEvent.OPEN_IN_BROWSER());
    };
    /**
     * The delete event is tracked as soon as deleteLink returns, whether or not the deletion later
     * succeeds.
     */
    private final Action removeCommand = () -> {
        deleteLink();
        trackEvent(new TrackingEvent.DELETE_SHARE());
    };
    private final EditShareDialogWrapper editShareDialogWrapper;
    private final BottomSheet.OnDismissListener showMessageOnDismissListener = new BottomSheet.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Every dismissal unregisters the lifecycle listener, so a dismissed sheet no longer
            // reacts to pause and resume. The success message is only considered when the sheet
            // was opened for a newly created link.
            activity.unregisterActivityLifecycleListener(basicActivityLifecycleListener);
            if (linkWasCreated) {
                showSuccessMessageOnDismissIfAnyMessageShown();
            }
        }
    };
    private final BasicActivityLifecycleListener basicActivityLifecycleListener = new BasicActivityLifecycleListener() {
        @Override
        public void onPause() {
            // On pause the sheet is moved to the hidden state without being dismissed.
            // doNotDismissWhenHiddenState is called before the state change so that reaching
            // hidden does not close it.
            bottomSheet.getBehaviour(behaviour -> {
                bottomSheet.doNotDismissWhenHiddenState();
                behaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
            });
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            // On resume the state is set back to collapsed first. Dismiss-on-hide is only
            // re-enabled after that, while the sheet is no longer in the hidden state.
            bottomSheet.getBehaviour(behaviour -> {
                behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheet.dismissWhenHiddenState();
            });

        }
    };
    private final BaseSpyableActivity activity;
    private final boolean linkWasCreated;
    /**
     * This field is not final. It is replaced when the edit dialog reports an updated link, and
     * later actions, share providers and tracking pages then read the new value.
     */
    private FileInfo fileToShare;

    public ShareFileBottomSheetWrapper(BaseSpyableActivity baseSpyableActivity, FileInfo fileInfo, boolean linkWasCreated) {
        // Injection has to come first, because createMenuItem hands messageBuilderFactory and
        // tryCatchExceptionHandler to each external app command as it is built. activity must also
        // be set before createItems, since icons, strings, the alpha value and the app list are
        // all read through it.
        AppComponent.from(baseSpyableActivity).inject(this);
        activity = baseSpyableActivity;
        fileToShare = fileInfo;
        this.linkWasCreated = linkWasCreated;
        bottomSheet.setBottomSheetItems(createItems());
        bottomSheet.setBottomSheetItemClickListener(bottomSheetItemClickListener);
        bottomSheet.setShowMessageOnDismissListener(showMessageOnDismissListener);
        editShareDialogWrapper = new EditShareDialogWrapper(baseSpyableActivity);
        // Registration is undone in closeBottomSheet() or on dismiss; the sheet keeps reacting to
        // pause and resume until then.
        baseSpyableActivity.registerActivityLifecycleListener(basicActivityLifecycleListener);
    }

    /**
     * The order is: edit, a section, the four link actions, another section, then the external
     * apps in the order the system returned them.
     */
    private List<IBottomSheetItem> createItems() {
        List<IBottomSheetItem> items = new ArrayList<>();
        // The alpha is read once and applied only to the built-in action icons. External app items
        // are built without an alpha argument.
        float iconsAlpha = getItemIconsAlpha();
        items.addAll(Arrays.asList(
                new BottomSheetItem(getDrawable(R.drawable.ic_mode_edit_black_24dp),
                        getString(R.string.edit_link),
                        iconsAlpha,
                        editClickListener),
                new BottomSheetSection(),
                new BottomSheetItem(getDrawable(R.drawable.ic_link_black_24dp),
                        getString(R.string.copy_link),
                        iconsAlpha,
                        copyCommand),
                new BottomSheetItem(getDrawable(R.drawable.ic_email_black_24dp),
                        getString(R.string.send_link),
                        iconsAlpha,
                        sendPerEmailCommand),
                new BottomSheetItem(getDrawable(R.drawable.ic_open_in_browser_black_24dp),
                        getString(R.string.open_link),
                        iconsAlpha,
                        openInBrowserCommand),
                new BottomSheetItem(getDrawable(R.drawable.ic_delete_black_24dp),
                        getString(R.string.delete_link),
                        iconsAlpha,
                        removeCommand),
                new BottomSheetSection()));
        items.addAll(createExternalAppBottomSheetItems(createExternalApplicationList()));
        return items;
    }

    private float getItemIconsAlpha() {
        TypedValue typedValue = new TypedValue();
        // The resource is read as a raw TypedValue and converted with getFloat, so it has to be
        // defined as a plain float value.
        activity.getResources().getValue(R.dimen.exif_info_items_icon_alpha, typedValue, true);
        return typedValue.getFloat();
    }

    public void setDismissListener(BottomSheet.OnDismissListener dismissListener) {
        bottomSheet.setDismissListener(dismissListener);
    }

    private String getString(int id) {
        return activity.getString(id);
    }

    /**
     * This is only called from the dismiss listener, and only when linkWasCreated is true.
     */
    private void showSuccessMessageOnDismissIfAnyMessageShown() {
        if (!messageAlreadyShown) {
            showMessageWithEditAction(R.string.sharelink_created);
        }
    }

    private Drawable getDrawable(int id) {
        return ContextCompatUtils.getDrawable(activity, id, R.color.icons_tint_color);
    }

    public void show(FragmentManager fragmentManager, String tag) {
        // The page is tracked after the sheet is shown. It is a folder or a file share page
        // depending on fileToShare at that moment.
        bottomSheet.show(fragmentManager, tag);
        trackPage();
    }

    public void setTitle(String title) {
        bottomSheet.setTitle(title);
    }

    private List<IBottomSheetItem> createExternalAppBottomSheetItems(List<ResolveInfo> externalApplicationList) {
        List<IBottomSheetItem> result = new ArrayList<>();
        for (ResolveInfo resolveInfo : externalApplicationList) {
            result.add(createMenuItem(resolveInfo));
        }
        return result;
    }

    /**
     * The ShareProvider reads fileToShare when the command runs, not when the item is built. A
     * link updated through the edit dialog is therefore what gets shared.
     */
    private BottomSheetItem createMenuItem(ResolveInfo resolveInfo) {
        Drawable icon = resolveInfo.loadIcon(activity.getPackageManager());
        String Name = resolveInfo.loadLabel(activity.getPackageManager()).toString();
        return new BottomSheetItem(icon, Name,
                new ShareToExternalAppCommand(activity.getApplicationContext(), resolveInfo,
                        new ShareProvider() {
                            @Override
                            public boolean isShareValid() {
                                return shareLinksManager.isLinkCorrect(fileToShare);
                            }

                            @Override
                            public String getTextToShare() {
                                return shareLinksManager.getLink(fileToShare);
                            }
                        },
                        messageBuilderFactory,
                        tryCatchExceptionHandler));
    }

    private List<ResolveInfo> createExternalApplicationList() {
        List<String> hiddenPackages = createHiddenPackages();
        // Fetches the apps able to receive text/plain, then removes the hidden packages from this
        // list in place.
        List<ResolveInfo> externalApplicationList = FileProcessingManager.getExternalApplicationsForSending(activity, TYPE_TEXT_PLAIN);
        // After a removal, --i keeps the index on the element that slid into the removed slot. For
        // example, with [own app, bluetooth, mail], removing index 0 moves bluetooth to 0. The
        // loop then checks index 0 again, removes bluetooth, and leaves mail.
        for (int i = 0; i < externalApplicationList.size(); ++i) {
            if (hiddenPackages.contains(externalApplicationList.get(i).activityInfo.packageName)) {
                externalApplicationList.remove(i);
                --i;
            }
        }
        return externalApplicationList;
    }

    private List<String> createHiddenPackages() {
        List<String> result = new ArrayList<>();
        result.add(activity.getPackageName());
        result.add(ANDROID_BLUETOOTH_PACKAGE_NAME);
        return result;
    }

    private void copyLinkToClipboard(String link) {
        // The sheet closes before the link is checked, so it goes away even when only the "no URL"
        // message follows.
        closeBottomSheet();
        if (shareLinksManager.isLinkCorrect(fileToShare)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is the clip's label, not its content.
            ClipData clip = ClipData.newPlainText("simple text", link);
            clipboard.setPrimaryClip(clip);
            showMessage(R.string.sharelink_was_copied_to_clipboard);
            // A review flow is requested only after a successful copy.
            userReview.get().requestReviewFlow(activity);
        } else {
            showMessage(R.string.sharelink_no_url);
        }
    }

    private void closeBottomSheet() {
        // The listener is removed first, so pause and resume stop driving the sheet even if
        // dismiss fails. dismiss throws IllegalStateException once the activity has saved its
        // state, and that case is only logged.
        activity.unregisterActivityLifecycleListener(basicActivityLifecycleListener);
        try {
            bottomSheet.dismiss();
        } catch (IllegalStateException e) {
            Log.w(getClass().getSimpleName(), "Trying to commit transaction after saveInstanceState");
        }
    }

    private void sendByEmail() {
        closeBottomSheet();
        if (shareLinksManager.isLinkCorrect(fileToShare)) {
            // Email uses the download URI from getShareLink, while copy, browser and external apps
            // use getLink.
            IntentBuilder.createEmailIntent(activity, shareLinksManager.getShareLink(fileToShare).getDownloadUri(), activity.getString(R.string.send_mail_title));
        } else {
            showMessage(R.string.sharelink_no_url);
        }
    }

    private void openShareLinkInBrowser() {
        closeBottomSheet();
        if (shareLinksManager.isLinkCorrect(fileToShare)) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLinksManager.getLink(fileToShare)));
            activity.startActivity(i);
        } else {
            showMessage(R.string.sharelink_no_url);
        }
    }

    /**
     * The progress dialog stays up until the delete listener fires. On success, a second
     * ShareLinkDeleter removes fileToShare's stored link records, then the sheet closes. On error
     * the sheet stays open and only an error message is shown.
     */
    private void deleteLink() {
        LockProgressDialog lockProgressDialog = new LockProgressDialog();
        lockProgressDialog.start(activity, ProgressBarType.DELETE_SHARE_LINK);
        new ShareLinkDeleter(apiClientWrapper, shareLinkEntityRepository, shareLinksManager).delete(fileToShare, new ShareLinkDeleter.ShareLinkDeleteListener() {
            @Override
            public void onDeleteSuccessful() {
                new ShareLinkDeleter(apiClientWrapper, shareLinkEntityRepository, shareLinksManager).
                        deleteShareLinksFromDb(Collections.singletonList(fileToShare));
                lockProgressDialog.stop();
                showMessage(R.string.delete_link_success);
                closeBottomSheet();
            }

            @Override
            public void onDeleteError(Throwable throwable) {
                lockProgressDialog.stop();
                showMessage(R.string.error_delete_sharelink);
            }
        });
    }

    /**
     * Every message sets messageAlreadyShown, which suppresses the "link created" message on
     * dismissal.
     */
    private void showMessage(int resId) {
        messageAlreadyShown = true;
        messageBuilderFactory
                .create()
                .setText(activity.getString(resId))
                .build(activity)
                .show();
    }

    /**
     * This is used for the "link created" message. Its action opens the edit dialog through
     * editShareDialogWrapper, which does not depend on the already dismissed sheet.
     */
    private void showMessageWithEditAction(int resId) {
        messageAlreadyShown = true;
        messageBuilderFactory
                .create()
                .setText(activity.getString(resId))
                .setAction(getString(R.string.edit_link), this::handleEditShareLinkDialog)
                .build(activity)
                .show();
    }

    private void handleEditShareLinkDialog() {
        trackEvent(new TrackingEvent.EDIT_SHARE());
        // Only the close and link-updated callbacks are overridden here.
        showEditShareLinkDialog(new NullEditShareLinkViewListener() {

            @Override
            public void onViewShouldBeClosed() {
                hideEditShareLinkDialog();
            }

            @Override
            public void onShareLinkUpdated(FileInfo file) {
                // The updated file replaces fileToShare, so later copy, email, browser, external
                // app and tracking calls all use the edited link.
                fileToShare = file;
            }
        });
    }

    private void showEditShareLinkDialog(EditShareLinkViewListener listener) {
        editShareDialogWrapper.show(fileToShare, listener);
    }

    private void hideEditShareLinkDialog() {
        editShareDialogWrapper.hide();
    }

    private void trackEvent(TrackingEvent trackingEvent) {
        tracker.trackAction(getTrackingPage(), trackingEvent);
    }

    private void trackPage() {
        tracker.trackPage(getTrackingPage());
    }

    private TrackingPage getTrackingPage() {
        // A new page object is built on each call, so the folder or file choice always reflects
        // the current fileToShare. Common parameters come from the activity.
        TrackingPage page = fileToShare.isDirectory()
                ? new TrackingPage.FOLDER_SHARE()
                : new TrackingPage.FILES_SHARE();
        return page.withParams(new CommonPageParamsProvider(this.activity));
    }
}
