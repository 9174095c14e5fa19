/*
 * Lets the user edit the existing share link of one file: its validity in days, its download
 * limit, its password and, for directories, whether it is writable. setFileInfo supplies the file,
 * hides the content behind a progress bar and starts a permission check. onAttachedToWindow
 * subscribes to the features loader; each distinct Loaded state stores the features, reloads the
 * share links and then looks up this file's link to fill the controls, or closes the view if there
 * is none. Edits change the ShareLinkEntity in place and are sent only when OK is pressed. The
 * pending choices travel through createSavedState and restoreSavedState.
 */
package com.belnonex.evmelix.views.share_edit;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;
import com.belnonex.evmelix.core.api.dal.Features;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState.Loaded;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.settings.EditShareLinkSettings;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.stylized.SavingStateView;
import com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.views.share_edit.spinner.ShareSpinner;
import com.belnonex.evmelix.views.share_edit.spinner.ShareSpinnerListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EditShareLinkDialogView extends LinearLayout implements View.OnClickListener, SavingStateView {

    /**
     * Bundle keys for the three pending user choices; createSavedState writes each key only when
     * its Optional is present.
     */
    private static final String VALIDITY_KEY = "VALIDITY_KEY";
    private static final String MAX_DOWNLOADS_KEY = "MAX_DOWNLOADS_KEY";
    private static final String PASSWORD_KEY = "PASSWORD_KEY";
    /**
     * 86,400 seconds. populateShareLinkDetails divides the feature's time-to-live in seconds by
     * this to get a number of days.
     */
    private static final long SECONDS_IN_DAY = 60 * 60 * 24;
    /**
     * 86,400,000 ms. saveShareSettings multiplies the selected days by this, so 7 days becomes
     * 604,800,000; because this constant is a long, the product is computed in long.
     */
    private static final long MILLISECONDS_IN_DAY = SECONDS_IN_DAY * 1000;
    /**
     * How long the save-failure message in acceptShareLinkChanges stays on screen.
     */
    private final Duration importantMessageDuration = new Duration.Seconds(5);

    private ViewGroup progressContainer;
    private ViewGroup content;

    @Inject
    IShareLinksManager shareLinkManager;

    @Inject
    ShareLinkEditor shareLinkEditor;

    @Inject
    Logger logger;

    @Inject
    EditShareLinkSettings editShareLinkSettings;

    @Inject
    IFeaturesLoader<FeatureLoaderState> featuresLoader;

    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    FolderPermissionLoader folderPermissionLoader;

    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;

    @Inject
    EditShareLinkViewEventTracker tracker;

    private View closeBtn;
    private View okBtn;

    private ViewGroup containerPassword;
    private ViewGroup containerEditPassword;
    private ViewGroup containerWritable;
    private TextView tvPasswordSummary;
    private CompoundButton checkPassword;
    private CompoundButton checkWritable;
    private ShareSpinner validityDaysSpinner;
    private ShareSpinner maxDownloadsSpinner;

    /**
     * Set by setFileInfo; setupTitle, the link lookup and the writable checks all dereference it,
     * so it must be set before the link finishes loading.
     */
    private FileInfo file;
    /**
     * Assigned inside the loader pipeline before any code that reads it runs, so showShareLinkData
     * and populateShareLinkDetails see it non-null.
     */
    private Features features;
    private EditShareLinkViewListener editShareLinkViewListener;
    /**
     * Absent until the share links load; every user action checks presence first, so taps before
     * loading do nothing.
     */
    private Optional<ShareLinkEntity> shareLink = Optional.absent();
    /**
     * Limits start at 1 and are replaced from the loaded features in populateShareLinkDetails,
     * before the spinners are built.
     */
    private int maxDownloadsCount = 1;
    private int maxValidityInDays = 1;
    /**
     * Pending user choices, absent until the user picks something or a saved state is restored;
     * for the spinners a value of 0 is shown as the unlimited label.
     */
    private Optional<Long> validityBundleValue = Optional.absent();
    private Optional<Long> maxDownloadsBundleValue = Optional.absent();
    private Optional<String> passwordBundleValue = Optional.absent();
    /**
     * Cleared, not disposed, on detach, so the same container keeps accepting subscriptions if the
     * view is attached again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The checkboxes route to the same toggles as their container rows;
     * setCheckedForCompoundButton removes these listeners while the code sets the state itself.
     */
    private final OnCheckedChangeListener onPasswordChangeListener =
            (buttonView, isChecked) -> togglePasswordAvailability();

    private final OnCheckedChangeListener onWritableChangeListener =
            (buttonView, isChecked) -> toggleWritable();

    /**
     * Records the chosen validity so it is saved by createSavedState and preferred over the link's
     * own value when the spinner is rebuilt.
     */
    private final ShareSpinnerListener validityDaysShareSpinnerListener = new ShareSpinnerListener() {
        @Override
        public void onSelectValue(long value) {
            validityBundleValue = Optional.of(value);
            tracker.trackValidityInDaysSelectedValue(value);
        }

        @Override
        public void onOpenMenu() {
        }
    };

    /**
     * Same role as the validity listener, for the download limit.
     */
    private final ShareSpinnerListener maxDownloadsShareSpinnerListener = new ShareSpinnerListener() {
        @Override
        public void onSelectValue(long value) {
            maxDownloadsBundleValue = Optional.of(value);
            tracker.trackMaxDownloadsSelectedValue(value);
        }

        @Override
        public void onOpenMenu() {
        }
    };

    public EditShareLinkDialogView(Context context) {
        this(context, null);
    }

    /**
     * Injection and click wiring are skipped in the layout editor preview, so in that mode the
     * injected fields stay null and nothing responds to taps.
     */
    public EditShareLinkDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_edit_sharelink, this);
        findViews();
        if (!isInEditMode()) {
            AppComponent.from(context).inject(this);
            initClickListeners();
        }
    }

    /**
     * Subscribing before refresh lets the pipeline see the state that refresh produces. The
     * permission check is started again when the file is already known, because
     * onDetachedFromWindow clears compositeDisposable and would have cancelled an earlier check.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeOnFeaturesLoader();
        if (file != null) {
            setupWritableCheck(file);
        }
        featuresLoader.refresh();
        tracker.trackPage();
    }

    /**
     * Only Loaded states pass, and distinctUntilChanged drops a state whose features equal the
     * previous one, so the links are not reloaded for nothing. The list that loadShareLinks emits
     * is not used directly; the handler asks the manager for this file's link afterwards. Both
     * outcome handlers run on the main thread, and a missing link or a load error closes the view
     * after showing a message.
     */
    private void subscribeOnFeaturesLoader() {
        compositeDisposable.add(
                featuresLoader.stateObservable()
                        .filter(featureLoaderState -> featureLoaderState instanceof Loaded)
                        .distinctUntilChanged(this::featureStatesEquals)
                        .flatMap(featureLoaderState -> {
                            features = ((Loaded) featureLoaderState).features;
                            return shareLinkManager.loadShareLinks();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(links -> {
                            hideProgress();
                            // fromNullable turns a null result (no link for this file) into
                            // absent, which takes the close path below.
                            shareLink = Optional.fromNullable(shareLinkManager.getShareLink(file));
                            if (shareLink.isPresent()) {
                                populateShareLinkDetails();
                            } else {
                                messageBuilderFactory.create().setText(getContext().getString(R.string.sharelink_not_exist))
                                        .build(getContext())
                                        .show();
                                onFinish();
                            }
                        }, error -> {
                            hideProgress();
                            showShareLinkLoadingError();
                            onFinish();
                        })
        );
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loader is refreshed again on detach, so the next user gets up-to-date features. The
        // disposables in compositeDisposable are cleared here.
        compositeDisposable.clear();
        featuresLoader.refresh();
        super.onDetachedFromWindow();
    }

    /**
     * Only choices the user actually made are written, so after a restore the absent keys still
     * fall back to the link's own values.
     */
    @Override
    public Bundle createSavedState() {
        Bundle bundle = new Bundle();
        validityBundleValue.ifPresent(value -> bundle.putLong(VALIDITY_KEY, value));
        maxDownloadsBundleValue.ifPresent(value -> bundle.putLong(MAX_DOWNLOADS_KEY, value));
        passwordBundleValue.ifPresent(value -> bundle.putString(PASSWORD_KEY, value));
        return bundle;
    }

    @Override
    public void restoreSavedState(Bundle bundle) {
        if (bundle.containsKey(VALIDITY_KEY)) {
            validityBundleValue = Optional.of(bundle.getLong(VALIDITY_KEY));
        }
        if (bundle.containsKey(MAX_DOWNLOADS_KEY)) {
            maxDownloadsBundleValue = Optional.of(bundle.getLong(MAX_DOWNLOADS_KEY));
        }
        if (bundle.containsKey(PASSWORD_KEY)) {
            passwordBundleValue = Optional.fromNullable(bundle.getString(PASSWORD_KEY));
        }
    }

    /**
     * Comparer for distinctUntilChanged: two states count as equal only when both are Loaded and
     * their features are equal; the filter upstream has already dropped other states.
     */
    private boolean featureStatesEquals(FeatureLoaderState f1, FeatureLoaderState f2) {
        return f1 instanceof Loaded && f2 instanceof Loaded &&
                ((Loaded) f1).features.equals(((Loaded) f2).features);
    }

    /**
     * Passes the limit, the link's current days (0 when unlimited), a label and a flag. The label
     * uses the pending choice when present, else the link's value: a pending 0 gives the unlimited
     * text, and no choice with 7 valid days gives "7". The flag is true when a choice is pending
     * or isCurrentValidityDaysDefault holds.
     */
    private void initValidityDaysSpinner(ShareLinkEntity shareLink) {
        Supplier<String> defaultSetting = () -> shareLink.isUnlimitedTimeToLive() ? getContext().getString(R.string.unlimited) : String.valueOf(shareLink.getValidDays());
        validityDaysSpinner.initItemsForValidityDays(
                maxValidityInDays,
                shareLink.isUnlimitedTimeToLive() ? 0 : shareLink.getValidDays(),
                validityBundleValue.transform(v -> {
                    if (v == null) {
                        return defaultSetting.get();
                    }
                    if (v == 0) {
                        return getContext().getString(R.string.unlimited);
                    }
                    return v.toString();
                }).or(defaultSetting),
                validityBundleValue.isPresent() || isCurrentValidityDaysDefault(shareLink)
        );
    }

    /**
     * Mirrors initValidityDaysSpinner for downloads, taking the current value from the remaining
     * downloads and 0 when unlimited.
     */
    private void initDownloadsCountSpinner(ShareLinkEntity shareLink) {
        Supplier<String> defaultSetting = () -> shareLink.isUnlimitedDownloads() ? getContext().getString(R.string.unlimited) : String.valueOf(shareLink.getDownloadRemaining());
        maxDownloadsSpinner.initItemsDownloads(
                maxDownloadsCount,
                shareLink.isUnlimitedDownloads() ? 0 : shareLink.getDownloadRemaining(),
                maxDownloadsBundleValue.transform(v -> {
                    if (v == null) {
                        return defaultSetting.get();
                    }
                    if (v == 0) {
                        return getContext().getString(R.string.unlimited);
                    }
                    return v.toString();
                }).or(defaultSetting),
                maxDownloadsBundleValue.isPresent() || isCurrentDownloadsDefault(shareLink)
        );
    }

    /**
     * True when the manager has no stored link with this id, or when the stored count equals this
     * link's count and is not the limit (&& binds before ||). With a limit of 100, stored 5 and
     * link 5 give true; stored 100 gives false.
     */
    private boolean isCurrentDownloadsDefault(ShareLinkEntity shareLink) {
        ShareLinkEntity storedShareLink = findShareLinkById(shareLink.getId());
        return storedShareLink == null || storedShareLink.getDownloadsCount() == shareLink.getDownloadsCount() && storedShareLink.getDownloadsCount() != maxDownloadsCount;
    }

    /**
     * The same rule for validity days: with a limit of 30, stored 7 and link 7 give true; stored
     * 30 gives false.
     */
    private boolean isCurrentValidityDaysDefault(ShareLinkEntity shareLink) {
        ShareLinkEntity storedShareLink = findShareLinkById(shareLink.getId());
        return storedShareLink == null || (storedShareLink.getValidDays() == shareLink.getValidDays() && storedShareLink.getValidDays() != maxValidityInDays);
    }

    /**
     * May return null; both callers treat null as "use the default".
     */
    private ShareLinkEntity findShareLinkById(String id) {
        return shareLinkManager.getShareLink(id);
    }

    public void setEditShareLinkViewListener(EditShareLinkViewListener listener) {
        editShareLinkViewListener = listener;
    }

    /**
     * The title is the header string, a space, then the file name; it needs file to be set.
     */
    private void setupTitle() {
        TextView tvFileName = findViewById(R.id.stvHeader);
        tvFileName.setText(String.format("%s %s", getResources().getString(R.string.edit_link_header), file.getName()));
    }

    private void displayValidityInDaysParameter(boolean isVisible) {
        findViewById(R.id.containerValidDays).setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void displayMaximumDownloadsParameter(boolean isVisible) {
        findViewById(R.id.containerMaxDownloads).setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Must run before initClickListeners, which sets listeners on these views.
     */
    private void findViews() {
        tvPasswordSummary = findViewById(R.id.tvPasswordSummary);
        validityDaysSpinner = findViewById(R.id.validity_share_spinner);
        maxDownloadsSpinner = findViewById(R.id.download_share_spinner);
        progressContainer = findViewById(R.id.progressContainer);
        content = findViewById(R.id.content);
        containerPassword = findViewById(R.id.containerPassword);
        containerEditPassword = findViewById(R.id.edit_password_container);
        closeBtn = findViewById(R.id.close_btn);
        okBtn = findViewById(R.id.stv_ok_btn);
        checkPassword = findViewById(R.id.checkPassword);
        containerWritable = findViewById(R.id.containerWritable);
        checkWritable = findViewById(R.id.checkWritable);
    }

    private void initClickListeners() {
        validityDaysSpinner.setShareSpinnerListener(validityDaysShareSpinnerListener);
        maxDownloadsSpinner.setShareSpinnerListener(maxDownloadsShareSpinnerListener);
        containerPassword.setOnClickListener(this);
        containerEditPassword.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        checkPassword.setOnCheckedChangeListener(onPasswordChangeListener);
        containerWritable.setOnClickListener(this);
        checkWritable.setOnCheckedChangeListener(onWritableChangeListener);
    }

    /**
     * A new dialog is built for every use. Confirming stores the password on the entity and in the
     * saved state, then re-syncs the controls and shows a confirmation. Cancelling re-syncs too,
     * which resets a checkbox the user just flipped. Nothing reaches the server until OK.
     */
    private ShareLinkPasswordDialogWrapper createPasswordDialog() {
        return new ShareLinkPasswordDialogWrapper(
                getContext(),
                password -> {
                    if (shareLink.isPresent()) {
                        editPasscode(password, shareLink.get());
                        showShareLinkData(shareLink.get());
                        showMessage(getContext().getString(R.string.set_password_confirmation_message));
                    }
                },
                () -> {
                    if (shareLink.isPresent()) {
                        showShareLinkData(shareLink.get());
                    }
                }
        );
    }

    private void showMessage(String message){
        messageBuilderFactory.create().setText(message).build(getContext()).show();
    }

    /**
     * INVISIBLE rather than GONE keeps the content's space in the layout; populateShareLinkDetails
     * makes it visible again.
     */
    private void showProgressBarAndHideContent() {
        showProgress();
        content.setVisibility(INVISIBLE);
    }

    /**
     * Re-syncs the controls from the entity. The password row is shown only when the features
     * allow link passwords, and the writable row only for directories. Checkbox states are set
     * without firing their listeners.
     */
    private void showShareLinkData(ShareLinkEntity shareLink) {
        if (features.getSharelinkPassword()) {
            final boolean hasPasswordProtection = shareLink.hasPasswordProtection();
            containerEditPassword.setVisibility(hasPasswordProtection ? VISIBLE : GONE);
            tvPasswordSummary.setText(hasPasswordProtection ? R.string.delete_password_protection : R.string.passcode_not_set);
            setCheckedForPassword(hasPasswordProtection);
        } else {
            containerEditPassword.setVisibility(GONE);
        }
        containerWritable.setVisibility(shareLink.isDirectory() ? VISIBLE : GONE);
        setCheckedForWritable(shareLink.isWritable());
    }

    /**
     * Taps on the writable row are ignored unless the file itself is writable; the checkbox on
     * that row goes through onWritableChangeListener instead, and setupWritableCheck controls
     * whether it is enabled.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.containerPassword) {
            togglePasswordAvailability();
        } else if (v.getId() == R.id.edit_password_container) {
            editPassword();
        } else if (v.getId() == R.id.containerWritable && isSharedDirectoryWritable()) {
            toggleWritable();
        } else if (v.getId() == R.id.close_btn) {
            tracker.trackCancelClick();
            onFinish();
        } else if (v.getId() == R.id.stv_ok_btn) {
            tracker.trackOkClick();
            saveShareSettings();
        } else {
            Log.w(getClass().getSimpleName(), "Unknown click");
        }
    }

    /**
     * Both setters go through setCheckedForCompoundButton so that syncing from the entity does not
     * open a dialog or flip the flag.
     */
    private void setCheckedForPassword(boolean isChecked) {
        setCheckedForCompoundButton(checkPassword, onPasswordChangeListener, isChecked);
    }

    private void setCheckedForWritable(boolean isChecked) {
        setCheckedForCompoundButton(checkWritable, onWritableChangeListener, isChecked);
    }

    /**
     * Reads the file's own flag rather than the folder permission loaded in setupWritableCheck.
     */
    private boolean isSharedDirectoryWritable() {
        return file.isWritable();
    }

    // Detaches the listener while setting the state so the change is not treated as a user toggle.
    private void setCheckedForCompoundButton(CompoundButton view,
                                             OnCheckedChangeListener onCheckedChangeListener,
                                             boolean isChecked) {
        view.setOnCheckedChangeListener(null);
        view.setChecked(isChecked);
        view.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Changes nothing itself: it opens the delete dialog when the link has a password and the
     * create dialog when it has none, and the dialog's outcome decides the final state.
     */
    private void togglePasswordAvailability() {
        shareLink.ifPresent(shareLink -> {
            final boolean hasPasswordProtection = shareLink.hasPasswordProtection();
            if (hasPasswordProtection) {
                tracker.trackDeletePasswordClick();
                showDeletePasswordDialog();
            } else {
                tracker.trackCreatePasswordClick();
                createPasswordDialog().show();
            }
        });
    }

    /**
     * Flips the flag on the entity in place and re-syncs the checkbox; the change is sent only
     * when OK is pressed.
     */
    private void toggleWritable() {
        shareLink.ifPresent(shareLink -> {
            boolean isCurrentlyWritable = shareLink.isWritable();
            shareLink.setWritable(!isCurrentlyWritable);
            if (isCurrentlyWritable) {
                tracker.trackShareReadOnly();
            } else {
                tracker.trackShareWritable();
            }
            showShareLinkData(shareLink);
        });
    }

    /**
     * Uses the same dialog as creating a password; it is reachable only through the edit row,
     * which is shown only for protected links.
     */
    private void editPassword() {
        tracker.trackChangePasswordClick();
        createPasswordDialog().show();
    }

    /**
     * Confirming sets an empty password, which is how this view removes protection, then re-syncs
     * and shows a message. Cancelling re-syncs to undo the checkbox flip.
     */
    private void showDeletePasswordDialog() {
        SingleMessageDialogWrapper passwordDialog =
                new SingleMessageDialogWrapper(
                        getContext(),
                        tryCatchExceptionHandler,
                        R.string.delete_password_title,
                        R.string.delete_link_password_message,
                        R.string.ok_btn_title,
                        R.string.cancel_btn_title,
                        () -> {
                            if (shareLink.isPresent()) {
                                editPasscode("", shareLink.get());
                                showShareLinkData(shareLink.get());
                                showMessage(getContext().getString(R.string.remove_password_message));
                            }
                        },
                        () -> showShareLinkData(shareLink.get())
                );
        passwordDialog.show();
    }

    /**
     * Also records the password as a pending choice so a change made before OK survives
     * recreation.
     */
    private void editPasscode(String password, ShareLinkEntity shareLink) {
        passwordBundleValue = Optional.of(password);
        shareLink.setPassword(password);
    }

    private void showShareLinkLoadingError(){
        messageBuilderFactory.create().setText(getContext().getString(R.string.can_t_load_sharelink_information))
                .build(getContext())
                .show();
    }

    /**
     * Limits come from the features: a time-to-live of 2,592,000 seconds gives 30 days, and
     * integer division turns 100,000 seconds into 1 day. The downloads row is hidden for
     * directories. The restored password is applied before the spinners and toggles are built from
     * the entity.
     */
    private void populateShareLinkDetails() {
        content.setVisibility(VISIBLE);
        maxDownloadsCount = features.getSharelinkDownloads();
        maxValidityInDays = (int) (features.getSharelinkTimeToLive() / SECONDS_IN_DAY);
        displayValidityInDaysParameter(editShareLinkSettings.allowValidityInDays);
        displayMaximumDownloadsParameter(editShareLinkSettings.allowMaximumDownloads && !file.isDirectory());
        if (shareLink.isPresent()) {
            restoreShareLinkSettings();
            initValidityDaysSpinner(shareLink.get());
            initDownloadsCountSpinner(shareLink.get());
            showShareLinkData(shareLink.get());
        }
    }

    /**
     * Reapplies a password kept in the saved state, which can be empty when the removal was
     * pending.
     */
    private void restoreShareLinkSettings() {
        if (shareLink.isPresent() && passwordBundleValue.isPresent()) {
            shareLink.get().setPassword(passwordBundleValue.get());
        }
    }

    /**
     * Only remote directories get the updated link written back into their file info and reported
     * through onShareLinkUpdated; for other files the listener only hears that the view should
     * close.
     */
    private void updateShareLinkInFileInfo(){
        if (file.isDirectory() && file instanceof RemoteFileInfo && shareLink.isPresent()) {
            ((RemoteFileInfo) file).addOrReplaceShareLinkEntity(shareLink.get());
            onSetFileToResult();
        }
    }

    /**
     * Public entry point; the argument must not be null, because setupTitle and setupWritableCheck
     * dereference it at once. The content stays hidden until the link loads.
     */
    public void setFileInfo(FileInfo fileInfo) {
        file = fileInfo;
        showProgressBarAndHideContent();
        setupTitle();
        setupWritableCheck(file);
    }

    /**
     * Disables the writable checkbox when the folder is read-only. On error the stack trace is
     * logged and the checkbox keeps its current state.
     */
    private void setupWritableCheck(FileInfo fileInfo) {
        compositeDisposable.add(
                hasReadOnlyPermission(fileInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( readOnly ->
                                checkWritable.setEnabled(!readOnly), logger::printStackTrace)
        );
    }

    /**
     * Only paths accepted by the predicate ask the folder permission loader; every other file
     * counts as not read-only.
     */
    private Single<Boolean> hasReadOnlyPermission(FileInfo fileInfo) {
        if (taltaFenFilePredicate.satisfied(fileInfo.getPath())) {
            return folderPermissionLoader
                    .isFolderWritable(fileInfo)
                    .map(writable -> !writable);
        }
        return Single.just(false);
    }

    /**
     * Without a listener nothing closes the view.
     */
    private void onFinish() {
        if (editShareLinkViewListener != null) {
            editShareLinkViewListener.onViewShouldBeClosed();
        }
    }

    private void onSetFileToResult() {
        if (editShareLinkViewListener != null) {
            editShareLinkViewListener.onShareLinkUpdated(file);
        }
    }

    private void showProgress() {
        progressContainer.setVisibility(VISIBLE);
    }

    private void hideProgress() {
        progressContainer.setVisibility(GONE);
    }

    /**
     * Copies the spinner selections into the entity: the download limit as it is and the validity
     * as days × MILLISECONDS_IN_DAY, so 7 becomes 604,800,000. It then sends the entity.
     */
    private void saveShareSettings() {
        if (shareLink.isPresent()) {
            shareLink.get().setDownloadMaxCount(maxDownloadsSpinner.getCurrentItem());
            shareLink.get().setTimeToLive(validityDaysSpinner.getCurrentItem() * MILLISECONDS_IN_DAY);
            acceptShareLinkChanges();
        } else {
            showShareLinkLoadingError();
        }
    }

    /**
     * The editor's result is passed to updateShareLink. The progress bar appears over the content,
     * which stays visible. Success writes the link back to the file info and closes the view;
     * failure shows the error text for five seconds, re-syncs the controls and leaves the dialog
     * open for another try.
     */
    public void acceptShareLinkChanges() {
        if (shareLink.isPresent()) {
            showProgress();
            compositeDisposable.add(shareLinkEditor
                    .editShareLink(shareLink.get())
                    .flatMapCompletable(shareLinkManager::updateShareLink)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                updateShareLinkInFileInfo();
                                hideProgress();
                                onFinish();
                            },
                            error -> {
                                hideProgress();
                                messageBuilderFactory.create().setText(error.toString())
                                        .setDuration(importantMessageDuration)
                                        .build(getContext())
                                        .show();

                                if (shareLink.isPresent()) {
                                    showShareLinkData(shareLink.get());
                                }
                            }));
        } else {
            showShareLinkLoadingError();
        }
    }
}
