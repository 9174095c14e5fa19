/*
 * Builds and runs a bottom sheet of actions for one remote file's share link: edit, copy, share,
 * open in browser and delete, followed by one entry for each external app that accepts text/plain,
 * minus the excluded packages. Every item click passes through a throttle. The copy, share and
 * browse actions first dismiss the sheet through commitPending, then act only when the link passes
 * the name check, and otherwise show a not-ready message. The link field is shared state: editing
 * replaces it, and app targets read it when they run. promptShown limits the edit prompt on
 * dismiss to cases where no message has been shown yet.
 */
package share.sheet;

import com.belnonex.evmelix.R;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;

import androidx.fragment.app.FragmentManager;

import app.activitycallbacks.EditShareLinkDialog;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.builder.RequestBuilderProvider;
import javax.inject.Provider;
import app.common.IconLoader;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import app.di2.AppComponent;
import app.fileops.FileAction;
import app.intent.IntentFactory;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.RemoteFileItem;
import app.model.ShareLink;
import app.review.UserReview;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.share2.ShareAction;
import app.share2.ShareTarget;
import app.share3.BaseShareListener;
import app.share3.ShareLinkEditListener;
import app.throttle.Throttle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.validation.NameNotEmptyPredicate;
import app.viewpager.DialogController;
import files.sharing.LibraryQuery;
import localization.BaseSpyableActivity;
import localization.ActivityLifecycleAdapter;
import query.attributes.AndroidEnvironment;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;
import ui.list.IconItem;
import ui.list.ListItem;
import ui.list.SectionItem;
import picker.PickerBottomSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class ShareSheet {

    // *********************************************************************************************
    // region VARIABLES
    // *********************************************************************************************

    private final PickerBottomSheet sheetHost = new PickerBottomSheet();

    /**
     * Package-private, like the other injected fields below, so that ShareSheetInjector can assign
     * it.
     */
    RequestBuilderProvider dialogBuilder;

    private final Throttle clickDispatcher = new Throttle();

    PackageExclusions excludedPackages;

    NameNotEmptyPredicate shareChecker;

    private final EditShareLinkDialog sessionManager;

    LibraryQuery deleteService;

    SelectionCallback shareDispatcher;

    SafeTaskRunner resolverHelper;

    Provider analyticsProvider;

    FileProcessingManager intentResolver;

    // endregion

    // region CONSTRUCTOR*****************************************************************************************

    public ShareSheet(BaseSpyableActivity activity, RemoteFileItem selectedFile) {
        // Injection must come first because buildShareItems reads excludedPackages and
        // intentResolver. hostContext is assigned before building because widths, icons and labels
        // are loaded through it.
        AppComponent.from(activity).injectShareSheet(this);
        hostContext = activity;
        linkSource = selectedFile.getStore().getFileInfo();
        link = selectedFile.getStore().getShareLink();
        // The action Releasables are field initializers, so they already exist when the items are
        // built here.
        sheetHost.setItems(buildShareItems());
        sheetHost.setListener(this::dispatchItemClick);
        // On dismiss, the edit prompt appears only for a ready file and only if no message has
        // been shown yet.
        sheetHost.setDismissListener(() -> showPromptIfAllowed(selectedFile));
        sessionManager = new EditShareLinkDialog(activity);
        // This listener is removed again in commitPending.
        activity.addLifecycleListener(sheetCallback);
    }

    // endregion CONSTRUCTOR

    // region PRIVATE METHODS*****************************************************************************************

    private final BaseSpyableActivity hostContext;
    private void resetSession() {
        sessionManager.dismissDialog();
    }

    private void onDeleteSuccess(DialogController progress) {
        progress.dismiss();
        showMessage(R.string.file_deleted);
        // The sheet is dismissed only after a successful delete; the failure path leaves it as it
        // is.
        commitPending();
    }

    private void onDeleteFailure(DialogController progress, Throwable error) {
        progress.dismiss();
        showMessage(R.string.file_deleted_error);
    }

    private void dispatchItemClick(IconItem item) {
        clickDispatcher.run(()-> item.select());
    }

    private void showPromptIfAllowed(RemoteFileItem selectedFile) {
        if(selectedFile.isReady()) {
            showPromptOnce();
        }
    }

    private void performShare() {
        shareLink();
        dispatchAction(new UseCase.EditVideo());
    }

    private void performBrowse() {
        openInBrowser();
        dispatchAction(new UseCase.ViewImage());
    }

    private void performDelete() {
        deleteLink();
        dispatchAction(new UseCase.OpenNews());
    }

    private void openInBrowser() {
        commitPending();
        // The check receives the whole ShareLink; when it fails, the not-ready message is shown
        // instead of opening the URI.
        if(shareChecker.isNameNotEmpty(link)) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getDownloadUri()));
            hostContext.startActivity(viewIntent);
        } else {
            showMessage(R.string.share_link_not_ready_error);
        }
    }

    private void shareLink() {
        commitPending();
        if(shareChecker.isNameNotEmpty(link)) {
            IntentFactory.createShareIntent(hostContext, link.getDownloadUri(), getString(R.string.app_info));
        } else {
            showMessage(R.string.share_link_not_ready_error);
        }
    }

    private void startSession(ShareLinkEditListener listener) {
        sessionManager.showEditShareLink(linkSource, listener);
    }

    private void showMessage(int message) {
        // Any message marks the prompt as shown, so a later dismiss skips the edit prompt; for
        // example, after the copy confirmation, closing the sheet shows nothing more.
        promptShown = true;
        dialogBuilder.builder()
                .message(hostContext.getString(message))
                .context(this.hostContext)
                .show();
    }

    private void showMessageWithAction(int message) {
        promptShown = true;
        dialogBuilder.builder()
                .message(hostContext.getString(message))
                .action(getString(R.string.edit), this::openLinkEditor)
                .context(this.hostContext)
                .show();
    }

    private void showPromptOnce() {
        if(!promptShown) {
            showMessageWithAction(R.string.share_link_should_edit_before_share_message);
        }
    }

    private void dispatchAction(UseCase useCase) {
        // The sender state is rebuilt on each call, so it reflects the link as it is at that
        // moment.
        shareDispatcher.update(createSender(), useCase);
    }

    private void cancelDispatch() {
        shareDispatcher.select(createSender());
    }

    private void openLinkEditor() {
        dispatchAction(new UseCase.EditLink());
        // An updated link replaces the field that copy, share, browse and the app targets read
        // later, and closing the editor dismisses its dialog.
        startSession(new BaseShareListener() {
            @Override
            public void onEditClosed() {
                resetSession();
            }

            @Override
            public void onShareLinkUpdated(ShareLink updatedLink) {
                link = updatedLink;
            }
        });
    }

    /**
     * Static package-private accessor that lets SheetLifecycle reach the sheet host.
     */
    static PickerBottomSheet sheetHostOf(ShareSheet sheet) {
        return sheet.sheetHost;
    }

    private final Releasable onEditAction = this::openLinkEditor;

    private final Releasable onCopyAction = new Releasable() {
        @Override
        public void release() {
            // link.getDownloadUri() is read before the name check in copyToClipboard runs, so a null link
            // fails here.
            copyToClipboard(link.getDownloadUri());
            dispatchAction(new UseCase.UnknownAction());
        }
    };

    private final Releasable onShareAction = this::performShare;

    private final Releasable onBrowseAction = this::performBrowse;

    private final Releasable onDeleteAction = this::performDelete;

    /**
     * Created once per sheet; the constructor registers it with the activity.
     */
    private final ActivityLifecycleAdapter sheetCallback = new SheetLifecycle(this);

    private void copyToClipboard(String url) {
        commitPending();
        if(shareChecker.isNameNotEmpty(link)) {
            ClipboardManager clipboard = (ClipboardManager) hostContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", url);
            clipboard.setPrimaryClip(clip);
            // Only after a successful copy is the confirmation shown and a review requested from
            // the UserReview that the provider returns.
            showMessage(R.string.share_link_copied);
            ((UserReview) analyticsProvider.get()).requestReview(hostContext);
        } else {
            showMessage(R.string.share_link_not_ready_error);
        }
    }

    private List toShareItems(List list) {
        List result = new ArrayList<>();
        for (Object o : list) {
            result.add(toShareItem((ResolveInfo) o));
        }
        return result;
    }

    private List queryShareTargets() {
        Set exclusions = excludedPackages.getPackages();
        List apps = intentResolver.getExternalApplicationsForSending(this.hostContext, "text/plain");
        // Drop the targets whose package is excluded
        for (int i = 0; i < apps.size(); i++) {
            if (exclusions.contains(((ResolveInfo) apps.get(i)).activityInfo.packageName)) {
                // Removing in place shifts later entries left, so i steps back; with [a, b, c] and
                // b excluded, c is checked next at index 1.
                apps.remove(i);
                i--;
            }
        }
        return apps;
    }

    private List buildShareItems() {
        List<ListItem> listItems = new ArrayList<>();
        float width = getItemWidth();
        // The fixed actions come first, each followed or framed by a SectionItem, then the
        // resolved apps; only the fixed entries receive the computed width.
        listItems.addAll(Arrays.asList(
                new IconItem(loadIcon(R.drawable.round_edit_white_24), getString(R.string.edit), width, onEditAction),
                new SectionItem(),
                new IconItem(loadIcon(R.drawable.round_content_copy_white_18), getString(R.string.share_link_action_copy), width, onCopyAction),
                new IconItem(loadIcon(R.drawable.round_share_white_24), getString(R.string.share_link_action_share), width, onShareAction),
                new IconItem(loadIcon(R.drawable.round_open_in_browser_white_24), getString(R.string.show), width, onBrowseAction),
                new IconItem(loadIcon(R.drawable.round_delete_white_24), getString(R.string.title_delete), width, onDeleteAction),
                new SectionItem()));

        listItems.addAll(toShareItems(queryShareTargets()));
        return listItems;
    }

    private IconItem toShareItem(ResolveInfo resolveInfo) {
        Drawable icon = resolveInfo.loadIcon(this.hostContext.getPackageManager());
        String text = resolveInfo.loadLabel(this.hostContext.getPackageManager()).toString();
        // The ShareTarget reads ShareSheet.this.link on every call, so a link edited after the
        // sheet was built is the one shared and checked.
        ShareAction action = new ShareAction(this.hostContext.getApplicationContext(), resolveInfo, new ShareTarget() {
            @Override
            public String getLabel() {
                return ShareSheet.this.link.getDownloadUri();
            }

            @Override
            public boolean isAvailable() {
                return ShareSheet.this.shareChecker.isNameNotEmpty(ShareSheet.this.link);
            }
        }, dialogBuilder, resolverHelper);
        return new IconItem(icon, text, action);
    }

    private void deleteLink() {
        DialogController progress = new DialogController();
        progress.show(hostContext, FileAction.DELETE_SHARE_LINK);

        // The delete runs on the io scheduler and its outcome is handled on the main thread, where
        // the progress dialog is dismissed in both cases.
        deleteService.fetchByLevel(linkSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(()-> onDeleteSuccess(progress), error -> onDeleteFailure(progress, error));
    }

    private String getString(int message) {
        return hostContext.getString(message);
    }

    private ScreenState createSender() {
        ScreenState state = link.isUsable() ?
                    new ScreenState.OpenEditor()
                    :
                    new ScreenState.ReadOnly();

        return state.setParamsProvider(new AndroidEnvironment(hostContext));
    }

    private Drawable loadIcon(int iconId) {
        return IconLoader.load(hostContext, iconId, R.color.icons_tint_color);
    }

    private float getItemWidth() {
        TypedValue outValue = new TypedValue();
        // The dimen resource holds a float value, which resolveRefs true resolves through
        // references before getFloat reads it.
        hostContext.getResources().getValue(R.dimen.icon_list_item_width_percent, outValue, true);
        return outValue.getFloat();
    }

    // endregion METHODS

    // region PUBLIC METHODS
    public boolean isSheetShowing() {
        Dialog dialog = sheetHost.getDialog();
        // Before the sheet has been shown there is no dialog, so the result is false.
        return dialog != null && dialog.isShowing();
    }

    public void setSheetCallback(PickerBottomSheet.DismissListener callback) {
        sheetHost.setShowListener(callback);
    }

    public void setSheetTitle(String title) {
        sheetHost.setTitleText(title);
    }

    public void showSheet(FragmentManager manager, String tag) {
        sheetHost.show(manager, tag);
        // After showing, the dispatcher receives the current sender through select.
        cancelDispatch();
    }

    public void commitPending() {
        // The sheet is going away, so it no longer follows the activity's pause and resume.
        hostContext.removeLifecycleListener(sheetCallback);
        try {
            // Dismissing after the activity has saved its state throws IllegalStateException; that
            // case is only logged, so the calling action still runs.
            sheetHost.dismiss();
        } catch (IllegalStateException e) {
            Log2.error(getClass().getSimpleName(), "Trying to commit transaction after saveInstanceState");

        }
    }

    // endregion PUBLIC METHODS

    // region MEMBERS*****************************************************************************************
    private ShareLink link;
    /**
     * Set by every showMessage and showMessageWithAction call and never reset.
     */
    private boolean promptShown = false;
    private final FileInfo2 linkSource;
    // endregion MEMBERS
}
