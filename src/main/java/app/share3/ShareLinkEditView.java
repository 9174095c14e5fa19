/*
 * Edits a file's share link: password, write access, validity in days and maximum downloads. On
 * attach it runs three loads together on the io scheduler: a writable flag for the file, the first
 * Success features from the storage controller, and the file's listed link with the stored link's
 * time to live. All three are bound on the main thread. Spinner and password choices are kept in
 * Result fields that saveState and restoreState carry across, and each user action is also
 * reported through ShareLinkActions. Saving writes the spinner values into the link, sends it
 * through fetchItem, and passes the answer to the ShareLinkEditListener before closing.
 */
package app.share3;

import com.belnonex.evmelix.R;
import app.model.FileInfo2;


import app.upload.config.StatefulView;

import app.result.Result;
import java.util.function.Supplier;

import app.checkbox.ButtonPairDialog;

import app.filter7.NotStartsWithFilter;

import app.dialog2.ChangePasswordPresenter;

import app.model.Features;
import app.model.ShareLink;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.storage3.StorageController;
import app.storage3.StorageState;

import files.sharing.LibraryQuery;
import files.sharing.LibraryRepository;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;

import app.account.FeatureFlags;

import timeconvert.SecondsToDaysConverter;

import app.items.ItemLoader;

import task.runner.SafeTaskRunner;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.databinding.DualSectionBinding;
import app.databinding.ShareEditOptionsBinding;
import app.databinding.ToolbarHeaderBinding;

import com.belnonex.evmelix.views.share_edit.spinner.ShareSpinnerListener;

import app.log.Log2;

import app.di2.AppComponent;

public class ShareLinkEditView extends LinearLayout
        implements View.OnClickListener,
                   StatefulView {

    /**
     * These fields are package-visible so that ShareLinkViewInjector can assign them. They stay
     * null in edit mode and until injection runs.
     */
    LibraryQuery sharePresenter;

    LibraryRepository shareNavigator;

    StorageController shareController;

    ShareLinkActions shareActions;

    RequestBuilderProvider shareDialogs;

    FeatureFlags shareAnalytics;

    SecondsToDaysConverter shareLinkStore;

    ItemLoader shareLinkLoader;

    NotStartsWithFilter shareAccessChecker;

    SafeTaskRunner shareLinkRepository;

    private ShareLinkEditListener editListener;
    /**
     * Set in onShareLoaded and read by updateFromLink, so updateFromLink only works after a load
     * has finished.
     */
    private Features currentLinkInfo;
    private final UiState toastQueue = new UiState.Progress(5);
    /**
     * Local working copy of the link, changed by the password, writable and save paths. It stays
     * empty until a load brings a link.
     */
    private Result<ShareLink> currentLink = Result.empty();
    /**
     * Volatile because it is written inside the loading chain, which is subscribed on the io
     * scheduler, and read on the main thread by the isChanged checks.
     */
    private volatile ShareLink storedLink;
    /**
     * Both defaults are replaced in bindLoaded from the loaded features; they stay 1 until then.
     */
    private int defaultMaxDownloads = 1;
    private int defaultValidityDays = 1;
    /**
     * Pending user choices, where empty means the user has not chosen a value. saveState writes
     * only the present ones.
     */
    private Result<Long> validityOption = Result.empty();
    private Result<Long> maxDownloadsOption = Result.empty();
    private Result<String> passwordOption = Result.empty();
    /**
     * Cleared on detach so that no load or save callback touches a detached view.
     */
    private final CompositeDisposable requestHandler = new CompositeDisposable();
    private final CompoundButton.OnCheckedChangeListener passwordChangeListener;
    private final CompoundButton.OnCheckedChangeListener writableChangeListener;
    private final ShareSpinnerListener validitySpinnerListener;
    private final ShareSpinnerListener maxDownloadsSpinnerListener;
    /**
     * passwordRoot is the footer binding that holds the back button and title; controls is the
     * header binding that holds the switches and spinners.
     */
    private final ToolbarHeaderBinding passwordRoot;
    private final ShareEditOptionsBinding controls;
    private final FileInfo2 shareLink;

    private void showShareLinkDialog() {
        // One outcome of the dialog clears the password through removePassword; the other only
        // redraws the link through refreshPassword.
        new ButtonPairDialog(
                getContext(),
                shareLinkRepository,
                R.string.edit_share_link_dialog_message,
                R.string.add_password_dialog_negative_button,
                R.string.share_edit_dialog_positive_button,
                R.string.remove_share_link_dialog_title,
                this::removePassword,
                this::refreshPassword).show();
    }

    private void showMessageById(final int messageId) {
        String message = getContext().getString(messageId);
        showSnackbar(message);
    }

    private void showSnackbar(String message) {
        shareDialogs.newBuilder()
                .setText(message)
                .build(getContext())
                .show();
    }

    private void showProgress() {
        controls.spinnerContainer.setVisibility(VISIBLE);
    }

    /**
     * Shows the progress container and hides fifthOption; bindLoaded makes fifthOption visible
     * again once a link is loaded.
     */
    private void showContent() {
        showProgress();
        controls.fifthOption.setVisibility(INVISIBLE);
    }

    /**
     * When the snapshot's writable flag is true, both write controls are disabled. If the link is
     * also a writable directory, the link is flipped. Example: directory, writable link, flag true
     * leads to toggleWritable, which makes the link non-writable and sends clearValidity.
     */
    private void updateControls(ShareLinkSnapshot snapshot) {
        controls.secondSwitch
                .setEnabled(!snapshot.writable);
        controls.fourthOption
                .setEnabled(!snapshot.writable);
        boolean checked = snapshot.subscription
                .map(link -> computeWritable(snapshot, link))
                .orElse(Boolean.FALSE);
        if (checked) {
            toggleWritable();
        }
    }

    /**
     * The password row appears only when the features allow share link passwords, and the writable
     * option appears only for directories. Switches are set silently so that redrawing does not
     * fire the toggle listeners again.
     */
    private void updateFromLink(ShareLink link) {
        if(currentLinkInfo.getSharelinkPassword()) {
            final boolean hasPassword = link.isPasswordProtected();
            controls.sixthOption.setVisibility(hasPassword ? VISIBLE : GONE);
            controls.labelThree.setText(hasPassword ? R.string.change_password_dialog_title : R.string.add_password_dialog_title);
            setCheckedForPassword(hasPassword);
        }
        else {
            controls.sixthOption.setVisibility(GONE);
        }
        controls.fourthOption.setVisibility(
                link.isDirectory()
                        ? VISIBLE
                        : GONE);
        setCheckedForWritable(
                link.isWritable());
    }

    private ChangePasswordPresenter createPasswordDialog() {
        // Saving in the dialog goes to onPasswordSaved; the other callback only redraws the
        // current link.
        return new ChangePasswordPresenter(
                getContext(),
                p -> onPasswordSaved((String) p),
                () -> refreshLinkView());
    }

    private void showLoadError() {
        showMessageById(R.string.faulty_data);
    }

    private void setPasswordRowVisible(boolean visible) {
        findViewById(R.id.share_edit_password_column)
                .setVisibility(
                        visible
                                ? VISIBLE
                                : GONE);
    }

    private void togglePassword() {
        currentLink.ifPresent(
                link -> applyEditState(link));
    }

    private void setWritableRowVisible(boolean visible) {
        findViewById(R.id.share_edit_writable_column)
                .setVisibility(
                        visible
                                ? VISIBLE
                                : GONE);
    }

    private void toggleWritable() {
        currentLink.ifPresent(
                link -> togglePasswordState(link));
    }

    private void applyPassword(String password, ShareLink source) {
        passwordOption = Result.of(password);
        currentLink = Result.of(source.withPassword(password));
    }

    private void changePassword() {
        shareActions.resetLink();
        createPasswordDialog().show();
    }

    private boolean isSameSubscription(StorageState first, StorageState second) {
        // True only when both states are Success with equal data; any other pair counts as
        // different.
        return first instanceof StorageState.Success &&
                second instanceof StorageState.Success &&
                ((StorageState.Success) first).data.equals(
                        ((StorageState.Success) second).data);
    }

    private ShareLink findShareLink(String name) {
        // Blocks the calling thread until shareNavigator answers. Errors become an empty Result,
        // so this method returns null when there is an error or no match.
        return (ShareLink) ((Result) shareNavigator.loadName(
                        name)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(Result.empty())
                        .blockingGet())
                .orNull();
    }

    /**
     * The file's listing names its link without the time to live; the link as stored from the
     * server's own answer has it.
     */
    private Result<ShareLink> withStoredValidity(Result<ShareLink> listed) {
        // The map runs only when a link was listed. When no stored link is found, the listed link
        // is kept as it is; otherwise the stored time to live is copied over, so a stored 172800
        // seconds replaces whatever was listed.
        return listed.map(link -> {
            ShareLink stored = findShareLink(link.getId());
            // Assigned even when the lookup finds nothing, which clears an earlier stored link.
            storedLink = stored;
            return stored == null ? link : link.withTimeToLive(stored.getTimeToLive());
        });
    }

    private Single<Features> observeSubscriptions(StorageController controller) {
        // Skips non-Success states and takes the first Success. If the stream ends without one,
        // firstOrError fails the whole load. On subscribe, refreshSubscription releases the
        // controller.
        return controller
                .getState()
                .filter(state -> isSuccess((StorageState) state))
                .distinctUntilChanged((first, second) -> isSameSubscription((StorageState) first, (StorageState) second))
                .map(state -> getFeaturesOf((StorageState) state))
                .doOnSubscribe(disposable -> refreshSubscription(controller, (Disposable) disposable))
                .firstOrError();
    }

    private Single<Boolean> loadWritableState(FileInfo2 file) {
        // For paths accepted by shareAccessChecker, the value from shareLinkLoader is loaded and
        // negated; every other file yields false.
        return shareAccessChecker.notStartsWithRootFolder(file.getPath())
                ? shareLinkLoader.loadItem(file)
                        .map(value -> negate((Boolean) value))
                : Single.just(Boolean.FALSE);
    }

    private void hideProgress() {
        controls.spinnerContainer.setVisibility(GONE);
    }

    private void bindListeners() {
        // The back button and the title also go to onClick, where a title click saves and the back
        // button closes the editor.
        controls.secondSpinner.setShareSpinnerListener(validitySpinnerListener);
        controls.accessSpinner.setShareSpinnerListener(maxDownloadsSpinnerListener);
        controls.secondOption.setOnClickListener(this);
        controls.sixthOption.setOnClickListener(this);
        passwordRoot.backButton.setOnClickListener(this);
        passwordRoot.titleTextView.setOnClickListener(this);
        controls.firstSwitch.setOnCheckedChangeListener(passwordChangeListener);
        controls.fourthOption.setOnClickListener(this);
        controls.secondSwitch.setOnCheckedChangeListener(writableChangeListener);
    }

    private void bindMaxDownloads(ShareLink link) {
        // The fallback label comes from the link itself. A pending choice of 0 shows the unlimited
        // text and any other value shows its number. The current value is 0 for links without a
        // download limit.
        final Supplier fallback = () -> formatMaxDownloads(link);
        controls.accessSpinner.initItemsDownloads(
                defaultMaxDownloads,
                link.hasNoDownloadLimit()
                        ? 0L
                        : link.getDownloadMaxCount(),
                maxDownloadsOption
                        .map(value -> formatMaxDownloadsLabel(fallback, value))
                        .orElseGet(fallback),
                maxDownloadsOption.isPresent() ||
                        isMaxDownloadsChanged(link));
    }

    private void bindValidity(ShareLink link) {
        final Supplier fallback = () -> formatValidity(link);
        // The time to live is in seconds and is converted to days for the spinner; a time to live
        // of 0 is shown as 0, meaning unlimited.
        controls.secondSpinner.initItemsForValidityDays(
                defaultValidityDays,
                link.getTimeToLive() == 0L
                        ? 0
                        : shareLinkStore.toDays(link.getTimeToLive()).intValue(),
                validityOption
                        .map(value -> formatValidityLabel(fallback, value))
                        .orElseGet(fallback),
                validityOption.isPresent() ||
                        isValidityChanged(link));
    }

    private boolean isMaxDownloadsChanged(ShareLink link) {
        ShareLink original = storedLink;
        // True when no stored link is known, or when the stored count equals the link's count and
        // differs from the default. Stored 10, link 10, default 1 gives true; stored 1, link 1,
        // default 1 gives false; stored 10, link 5 gives false.
        return original == null ||
                (original.getDownloadMaxCount() == link.getDownloadMaxCount() &&
                        original.getDownloadMaxCount() != defaultMaxDownloads);
    }

    // True when the stored link is unknown, or keeps its validity and that validity differs from the default.
    private boolean isValidityChanged(ShareLink link) {
        final ShareLink original = storedLink;
        if (original == null) {
            return true;
        }
        // Example: stored 2 days, link 2 days, default 1 gives true; with a default of 2 it gives
        // false.
        final long days = shareLinkStore.toDays(
                original.getTimeToLive());
        return days == shareLinkStore.toDays(
                link.getTimeToLive()).longValue()
                && days != defaultValidityDays;
    }

    private void onLinkLoaded(ShareLink link) {
        // The listener receives the link as returned by fetchItem, and the editor closes only
        // after that.
        notifyChanged(link);
        hideProgress();
        notifyDismissed();
    }

    private void onLinkSaveError(Throwable error) {
        // The editor stays open and shows the error's text. Redrawing from currentLink resets the
        // switches to the local state, which the failed save did not change.
        hideProgress();
        shareDialogs.newBuilder()
                .setText(error.toString())
                .setState(toastQueue)
                .build(getContext())
                .show();
        if (currentLink.isPresent()) {
            updateFromLink(
                    currentLink.get());
        }
    }

    private static Boolean computeWritable(ShareLinkSnapshot snapshot, ShareLink link) {
        // True only for a directory link that is writable while the snapshot's writable flag is
        // also set.
        return link.isDirectory() &&
                link.isWritable() &&
                snapshot.writable;
    }

    private void onPasswordSaved(String password) {
        if (currentLink.isPresent()) {
            // The new password goes into both passwordOption and currentLink, so it survives
            // saveState and a reload.
            applyPassword(
                    password,
                    currentLink.get());
            updateFromLink(
                    currentLink.get());
            String message = getContext().getString(R.string.card_share_add_password_message_success);
            showSnackbar(message);
        }
    }

    private void refreshLinkView() {
        if (currentLink.isPresent()) {
            updateFromLink(
                    currentLink.get());
        }
    }

    /**
     * These keys must match the ones read in restoreState.
     */
    private static void putValidity(Bundle bundle, Long value) {
        bundle.putLong(
                "VALIDITY_KEY",
                value);
    }

    private static void putMaxDownloads(Bundle bundle, Long value) {
        bundle.putLong("MAX_DOWNLOADS_KEY", value);
    }

    private static void putPassword(Bundle bundle, String password) {
        bundle.putString("PASSWORD_KEY", password);
    }

    private static boolean isSuccess(StorageState state) {
        return state instanceof StorageState.Success;
    }

    private static Features getFeaturesOf(StorageState state) {
        return ((StorageState.Success) state).data;
    }

    /**
     * The disposable is ignored; subscribing only releases the controller.
     */
    private static void refreshSubscription(StorageController controller, Disposable disposable) {
        controller.release();
    }

    /**
     * Unboxes its argument, so a null value throws a NullPointerException.
     */
    private static Boolean negate(Boolean value) {
        return !value;
    }

    private String formatMaxDownloads(ShareLink link) {
        String downloadsText;
        if (link.hasNoDownloadLimit()) {
            downloadsText = getContext().getString(R.string.unlimited);
        } else {
            downloadsText = String.valueOf(link.getDownloadMaxCount());
        }
        return downloadsText;
    }

    private String formatMaxDownloadsLabel(Supplier fallback, Long download) {
        // A null choice falls back to the link's own text, 0 becomes the unlimited text, and any
        // other value becomes its number.
        String downloadsText;
        if (download == null) {
            downloadsText = (String) fallback.get();
        } else if (download.longValue() == 0L) {
            downloadsText = getContext().getString(R.string.unlimited);
        } else {
            downloadsText = download.toString();
        }
        return downloadsText;
    }

    private String formatValidity(ShareLink link) {
        if(link.getTimeToLive() == 0L){
            return getContext().getString(R.string.unlimited);
        }
        else {
            return String.valueOf(shareLinkStore.toDays(link.getTimeToLive()));
        }
    }

    private String formatValidityLabel(Supplier fallback, Long value) {
        String label;
        if (value == null) {
            label = (String) fallback.get();
        } else if (value.longValue() == 0L) {
            label = getContext().getString(R.string.unlimited);
        } else {
            label = value.toString();
        }
        return label;
    }

    private void onShareLoaded(FileInfo2 file, ShareLinkSnapshot snapshot) {
        // Features are stored before bindLoaded runs, because updateFromLink reads them. A file
        // that is not writable counts as read-only. With no link, a message is shown and the
        // editor closes.
        hideProgress();
        currentLinkInfo = snapshot.features;
        currentLink = snapshot.subscription;
        if (currentLink.isPresent()) {
            bindLoaded(snapshot, !file.isWritable());
        } else {
            showMessageById(R.string.no_valid_link);
            notifyDismissed();
        }
    }

    private void onLoadFailed(Throwable error) {
        // A failure in any of the three zipped loads ends the editing session.
        hideProgress();
        showLoadError();
        notifyDismissed();
    }

    /**
     * Both switch listeners ignore the new checked value and act on the link's current state
     * instead.
     */
    private void onPasswordCheckedChanged(CompoundButton button, boolean checked) {
        togglePassword();
    }

    private void onWritableCheckedChanged(CompoundButton button, boolean checked) {
        toggleWritable();
    }

    private void removePassword() {
        if (currentLink.isPresent()) {
            // An empty string stands for no password and is kept in passwordOption like any other
            // password.
            applyPassword(
                    "",
                    currentLink.get());
            updateFromLink(
                    currentLink.get());
            String message = getContext().getString(R.string.password_removed);
            showSnackbar(message);
        }
    }

    private void refreshPassword() {
        updateFromLink(
                currentLink.get());
    }

    private void applyEditState(ShareLink link) {
        // A protected link sends revokeWrite and offers the removal dialog; an unprotected link
        // sends allowWrite and opens the password dialog.
        if (link.isPasswordProtected()) {
            shareActions.revokeWrite();
            showShareLinkDialog();
        } else {
            shareActions.allowWrite();
            createPasswordDialog().show();
        }
    }

    private void togglePasswordState(ShareLink link) {
        final boolean writable = link.isWritable();
        // Flips write access locally. Going from writable to non-writable sends clearValidity; the
        // opposite direction sends resetWriteAccess.
        ShareLink updated = link.withWritable(!writable);
        currentLink = Result.of(updated);
        if (writable) {
            shareActions.clearValidity();
        } else {
            shareActions.resetWriteAccess();
        }
        updateFromLink(updated);
    }

    private void setCheckedForPassword(boolean checked) {
        setCheckedSilently(
                controls.firstSwitch,
                passwordChangeListener,
                checked);
    }

    private void setCheckedForWritable(boolean checked) {
        setCheckedSilently(
                controls.secondSwitch,
                writableChangeListener,
                checked);
    }

    private void setupTitle(String name) {
        TextView titleView = passwordRoot.titleTextView;
        // The title is the share_edit_title text, then a space, then the file name.
        titleView.setText(
                String.format(
                        "%s %s",
                        getResources().getString(R.string.share_edit_title),
                        name));
    }

    private void loadShareLink(FileInfo2 file) {
        showContent();
        setupTitle(
                file.getName());
        // zip waits for all three sources and fails as soon as any one fails. Results reach
        // ShareLinkSnapshot in the order writable flag, features, link.
        requestHandler.add(
                Single.zip(
                                loadWritableState(file),
                                observeSubscriptions(shareController),
                                sharePresenter.fetchSecond(file)
                                        .map(listed -> withStoredValidity((Result<ShareLink>) listed)),
                                ShareLinkSnapshot::new)
                        .subscribeOn(
                                Schedulers.io())
                        .observeOn(
                                AndroidSchedulers.mainThread())
                        .subscribe(
                                snapshot -> onShareLoaded(
                                        file,
                                        (ShareLinkSnapshot) snapshot),
                                t -> onLoadFailed(
                                        (Throwable) t)));
    }

    private void notifyDismissed() {
        if (editListener != null) {
            editListener.onEditClosed();
        }
    }

    private void notifyChanged(ShareLink link) {
        if (editListener != null) {
            editListener.onShareLinkUpdated(link);
        }
    }

    private void bindLoaded(ShareLinkSnapshot snapshot, boolean readOnly) {
        controls.fifthOption.setVisibility(VISIBLE);
        // The time to live is divided with integer division: 604800 seconds gives 7 days, and
        // 100000 seconds gives 1 day.
        defaultMaxDownloads = snapshot.features.getSharelinkDownloads();
        // The time to live is given in seconds.
        defaultValidityDays = (int) (snapshot.features.getSharelinkTimeToLive() /
                TimeUnit.DAYS.toSeconds(1L));
        setWritableRowVisible(
                shareAnalytics.loggingEnabled);
        setPasswordRowVisible(
                shareAnalytics.strictMode &&
                !readOnly);
        if (snapshot.subscription.isPresent()) {
            // A restored password is applied before binding, so the switch shows the restored
            // state rather than the server's.
            applyPendingPassword();
            bindValidity(
                    snapshot.subscription.get());
            bindMaxDownloads(
                    snapshot.subscription.get());
            updateFromLink(
                    currentLink.get());
        }
        updateControls(snapshot);
    }

    private void applyPendingPassword() {
        if (currentLink.isPresent() && passwordOption.isPresent()) {
            // Reapplies a password kept from saved state to a freshly loaded link.
            currentLink = Result.of(
                    currentLink.get().withPassword(
                            passwordOption.get()));
        }
    }

    private void saveChanges() {
        if (currentLink.isPresent()) {
            // Spinner days are turned into seconds: 3 days gives 3 × 86400 = 259200 seconds. The
            // result is sent at once through reloadLink.
            currentLink = Result.of(
                    currentLink.get().withDownloadMaxCount(
                            controls.accessSpinner.getCurrentItem())
                            .withTimeToLive(
                                    controls.secondSpinner.getCurrentItem() *
                                            TimeUnit.DAYS.toSeconds(1L)));
            reloadLink();
        } else {
            showLoadError();
        }
    }

    // Changes the checked state without notifying the listener.
    private void setCheckedSilently(CompoundButton button, CompoundButton.OnCheckedChangeListener listener, boolean checked) {
        // Without removing the listener, setChecked would call the toggle logic again and flip the
        // link a second time.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    public void reloadLink() {
        if (currentLink.isPresent()) {
            showProgress();
            // Sends the local link through fetchItem. On success the listener is told and the
            // editor closes; on failure it stays open.
            requestHandler.add(
                    sharePresenter.fetchItem(
                                    currentLink.get())
                            .subscribeOn(
                                    Schedulers.io())
                            .observeOn(
                                    AndroidSchedulers.mainThread())
                            .subscribe(
                                    link -> onLinkLoaded(
                                            (ShareLink) link),
                                    t -> onLinkSaveError(
                                            (Throwable) t)));
        } else {
            showLoadError();
        }
    }

    public ShareLinkEditView(Context context, FileInfo2 shareLink) {
        this(context, null, shareLink);
    }

    public ShareLinkEditView(Context context, AttributeSet attrs, FileInfo2 shareLink) {
        super(context, attrs);
        // The listeners are created before bindListeners runs, because the final fields would
        // otherwise still be null when registered.
        passwordChangeListener = this::onPasswordCheckedChanged;
        writableChangeListener = this::onWritableCheckedChanged;
        validitySpinnerListener = new ShareSpinnerListener() {

            @Override
            public void onOpenMenu() {
            }

            @Override
            public void onSelectValue(long option) {
                // Each selection is recorded for saveState and reported at once; 0 is the value
                // that the labels show as unlimited.
                validityOption = Result.of(option);
                shareActions.setValidity(option);
            }
        };
        maxDownloadsSpinnerListener = new ShareSpinnerListener() {

            @Override
            public void onOpenMenu() {
            }

            @Override
            public void onSelectValue(long option) {
                maxDownloadsOption = Result.of(option);
                shareActions.setMaxDownloads(option);
            }
        };
        DualSectionBinding binding =
                DualSectionBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true);
        passwordRoot = binding.footer;
        controls = binding.header;
        // In a layout preview no injection happens, so every injected field stays null.
        if (!isInEditMode()) {
            AppComponent.from(context).inject(this);
        }
        bindListeners();
        this.shareLink = shareLink;
    }

    @Override
    public Bundle saveState() {
        Bundle saveState = new Bundle();
        validityOption.ifPresent(value -> putValidity(saveState, value));
        maxDownloadsOption.ifPresent(value -> putMaxDownloads(saveState, value));
        passwordOption.ifPresent(value -> putPassword(saveState, value));
        return saveState;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("VALIDITY_KEY")) {
            validityOption = Result.of(
                    savedInstanceState.getLong("VALIDITY_KEY"));
        }
        if (savedInstanceState.containsKey("MAX_DOWNLOADS_KEY")) {
            maxDownloadsOption = Result.of(
                    savedInstanceState.getLong("MAX_DOWNLOADS_KEY"));
        }
        if (savedInstanceState.containsKey("PASSWORD_KEY")) {
            // ofNullable guards against a null string stored under the key.
            passwordOption = Result.ofNullable(
                    savedInstanceState.getString("PASSWORD_KEY"));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Every attach starts a new load and sends a refreshLink event; the load needs the
        // injected fields to be set.
        super.onAttachedToWindow();
        loadShareLink(shareLink);
        shareActions.refreshLink();
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id. A title click clears the max downloads and saves; the back
        // button sends disableLink and closes; any other id is only logged.
        if (view.getId() == R.id.share_edit_password_header) {
            togglePassword();
        } else if (view.getId() == R.id.share_edit_password) {
            changePassword();
        } else if (view.getId() == R.id.share_edit_writable_header) {
            toggleWritable();
        } else if (view.getId() == R.id.back_button) {
            shareActions.disableLink();
            notifyDismissed();
        } else if (view.getId() == R.id.titleTextView) {
            shareActions.clearMaxDownloads();
            saveChanges();
        } else {
            Log2.error(
                    getClass().getSimpleName(),
                    "Unknown click");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes pending loads and saves before releasing the controller.
        requestHandler.clear();
        shareController.release();
        super.onDetachedFromWindow();
    }

    public void setEditShareLinkViewListener(ShareLinkEditListener listener) {
        editListener = listener;
    }

    /**
     * Immutable result of the three zipped loads, with fields in the order zip delivers them.
     */
    private static class ShareLinkSnapshot {

        final boolean writable;
        final Features features;
        final Result<ShareLink> subscription;

        private ShareLinkSnapshot(
                boolean writable,
                Features features,
                Result<ShareLink> subscription) {
            this.writable = writable;
            this.features = features;
            this.subscription = subscription;
        }
    }
}
