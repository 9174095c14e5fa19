/*
 * Drives a backup settings screen: it forwards user actions to a backup state holder, records them
 * in analytics, and draws that holder's states on a view. On start it requests the media, calendar
 * and contact permissions that the saved options need, and it uses the result to decide whether to
 * start syncing. Syncing subscribes to three streams: controller status, which sets a
 * start-allowed flag in preferences; the latest view state combined with the latest network state,
 * which decides what the screen shows; and error events, which open specific dialogs. Each
 * incoming view state is split into a summary, size lines, a schedule line and selection details.
 * All subscriptions sit in one shared CompositeDisposable that onStop clears, so the next start
 * subscribes again.
 */
package backupsettings;

import com.annimon.stream.Optional;
import app.backupsettings.BackupSettingsPresenter;

import app.backup2.ResourceIds;

import app.backup5.BackupSummary;

import app.backup6.BackupConfig;
import app.backup6.BackupFrequency;
import app.backup6.SettingsProvider;

import app.backup7.BackupAction2;
import app.backup7.BackupController;

import app.backup12.BackupSizeEstimator;

import app.backup13.SummaryStatusBundle;
import app.backup13.ScoreAggregate;
import app.backup13.Sample;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.log.Log2;

import app.network2.ConnectionHolder;
import app.network2.NetworkStateBundle;

import app.placeholder.PlaceholderType;

import app.playback2.PlaybackState;
import app.playback2.Segment;

import backup.presenter.BackupPresenter.ErrorState;
import backup.presenter.BackupPresenter.IdleState;
import backup.presenter.BackupPresenter.ViewState;

import app.backup.errors.BackupRepository;
import app.backupsettings.BackupSettingsView;
import app.result.Result;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.belnonex.evmelix.backup.general.exceptions.LowAccountStorageBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException;

import de.belnonex.backupsdk.Backup.Models.Backup;

import factory.Installer;
import factory.Permission;
import factory.PermissionsCheckResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import settings.NetworkSettings;

import settings2.AppPreferences;

import tracking.CoreComponent;

import availability.NetworkAvailability;

import app.lifecycle2.Releasable;

public class BackupPresenter implements BackupSettingsPresenter {

    /**
     * Holds the three long-lived subscriptions made by subscribe. Its size doubles as the "already
     * subscribed" flag, and onStop clearing it resets that flag.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The type is fully qualified because it shares the simple name of this class. It supplies the
     * state, status and error streams and receives the user commands.
     */
    private final backup.presenter.BackupPresenter backupRepository;
    private final BackupSettingsView view;
    private final NetworkSettings settingsStore;
    private final TimeFormatter sizeFormatter;
    private final DateFormatter dateFormatter;
    private final Installer permissionRequester;
    private final CoreComponent analytics;
    private final Context context;
    private final BackupRepository notifier;
    private final BackupSizeEstimator previewSizeCalculator;
    private final SettingsProvider backupSettings;
    private final NetworkAvailability deviceStatus;
    private final AppPreferences validator;
    /**
     * Network state stream, taken once from the ConnectionHolder in the constructor and combined
     * with view states in subscribe. It is declared raw, so subscribe casts it to
     * Observable<NetworkStateBundle>.
     */
    private final Observable accountInfo;

    public BackupPresenter(Context context, BackupSettingsView view, backup.presenter.BackupPresenter backupRepository, BackupRepository resourceProvider,
                           NetworkSettings settingsStore, Installer permissionRequester, BackupSizeEstimator previewSizeCalculator,
                           SettingsProvider backupSettings, AppPreferences validator, TimeFormatter sizeFormatter,
                           DateFormatter dateFormatter, NetworkAvailability deviceStatus,
                           ConnectionHolder connections, CoreComponent analytics) {
        this.context = context;
        this.view = view;
        this.backupRepository = backupRepository;
        this.notifier = resourceProvider;
        this.settingsStore = settingsStore;
        this.permissionRequester = permissionRequester;
        this.previewSizeCalculator = previewSizeCalculator;
        this.backupSettings = backupSettings;
        this.validator = validator;
        this.sizeFormatter = sizeFormatter;
        this.dateFormatter = dateFormatter;
        this.deviceStatus = deviceStatus;
        this.accountInfo = connections.observeNetworkState();
        this.analytics = analytics;
    }

    /**
     * The callback ignores which permissions were granted. runPermissionCallback only checks
     * result.allNotGrantedMatch() to pick one of the two actions. With no content type selected,
     * the permission array is empty.
     */
    private void requestPermissions(Releasable onDenied, Releasable onGranted) {
        permissionRequester.install(requiredPermissions(), result -> runPermissionCallback(onDenied, onGranted, result));
    }

    private void showSchedule(ViewState state) {
        BackupFrequency backupPeriod;
        // Without saved settings the summary shows a "not configured" text, the restore button is
        // hidden, and no content list is built.
        if (!state.settings.isPresent()) {
            view.setRestoreSummary(context.getString(ResourceIds.scheduleNotConfigured));
            view.hideRestoreButton();
            return;
        }

        BackupConfig settings = state.settings.get();
        backupPeriod = settings.getBackupPeriod();
        // The text reads "<frequency or off label>: <content list>". For example, a WEEKLY
        // schedule with photos and contacts gives the weekly label, a colon, then those two labels
        // joined by ", ".
        String scheduleDescription = String.format(Locale.ENGLISH, "%s: %s", backupPeriod != BackupFrequency.NEVER
                        ? frequencyText(settings.getBackupPeriod()) : context.getString(ResourceIds.scheduleOffLabel),
                featuresText(settings.getIncludePhotos(), settings.getIncludeVideos(), settings.getIncludeAudios(), settings.getIncludeContacts(), settings.getIncludeCalendar()));

        view.setRestoreSummary(scheduleDescription);

        // The restore button shows only for a period other than NEVER, which matches the off label
        // chosen above.
        if (state.settings.get().getBackupPeriod() != BackupFrequency.NEVER) {
            view.showRestoreButton();
        } else {
            view.hideRestoreButton();
        }
    }


    /**
     * Picks the status display from the runtime type of the playback state. Idle shows the idle
     * text, Loaded goes to showRestoreSummary, and every other state is cast to Progress, so any
     * other subtype would throw ClassCastException.
     */
    private void showSummary(ViewState settings) {
        SummaryStatusBundle statusBundle;
        PlaybackState state = settings.backupState;
        if (state instanceof PlaybackState.Idle) {
            statusBundle = new SummaryStatusBundle(false, context.getString(ResourceIds.statusIdle),
                    lastBackupText(settings), true);
            view.showStorageState(statusBundle);
        } else if (state instanceof PlaybackState.Loaded) {
            showRestoreSummary((PlaybackState.Loaded) state);
        } else {
            PlaybackState.Progress active = (PlaybackState.Progress) state;
            // A position of 0 gives an empty date text through formatDate. The final flag is true
            // only for a SUCCESS outcome.
            view.showStorageState(new SummaryStatusBundle(true, formatDate(active.position),
                    lastBackupText(settings), active.outcome == PlaybackState.Progress.Outcome.SUCCESS));
        }
    }

    /**
     * Both sizes come from the selected backup and are 0 when nothing is selected. The restore
     * estimate uses the current options from backupSettings rather than state.settings.
     */
    private void showSizes(ViewState state) {
        BackupConfig settings = backupSettings.getSettings();
        long restoreSize = state.selectedBackup.map(backup -> estimateSizeFor(settings, backup)).orElse(0L);
        long backupSize = state.selectedBackup.map(backup -> previewSizeOf(backup)).orElse(0L);
        String restoreText = restoreSize <= 0 ? "" : formatSizeWithUnit(restoreSize, ResourceIds.sizeEstimateUnit);
        String backupText = backupSize <= 0 ? "" : formatSizeWithUnit(backupSize, ResourceIds.removalSizeUnit);
        // Each size line appears only when its size is positive. For example, restore 5000 and
        // removal 0 gives only the restore line, both positive gives the restore line, a newline,
        // then the removal line, and neither gives the no-size text.
        if (restoreSize > 0 && backupSize > 0) {
            view.setBackupNowSummary(restoreText + "\n" + backupText);
        } else if (restoreSize > 0) {
            view.setBackupNowSummary(restoreText);
        } else if (backupSize > 0) {
            view.setBackupNowSummary(backupText);
        } else {
            view.setBackupNowSummary(context.getString(ResourceIds.noSizeSummary));
        }
    }

    private void showResultDetails(ViewState state) {
        view.onSelectionChanged(state);
    }

    /**
     * Each view state redraws all four areas, so a single state carries everything the screen
     * shows.
     */
    private void showResult(ViewState state) {
        showSummary(state);
        showSizes(state);
        showSchedule(state);
        showResultDetails(state);
    }

    /**
     * Each of the five segments becomes a Sample only when its startIndex is positive; an empty
     * Result stands for a segment with nothing to show. The ScoreAggregate takes them in the order
     * video, subtitle, audio, thumbnail, metadata, which differs from the order they are built in.
     */
    private void showRestoreSummary(PlaybackState.Loaded status) {
        Result video = mapItem(status.video);
        Result subtitle = mapItem(status.subtitle);
        Result thumbnail = mapItem(status.thumbnail);
        Result metadata = mapItem(status.metadata);
        Result audio = mapItem(status.audio);
        view.showBackupStatus(new ScoreAggregate(resultTitleRes(status), videoStartText(status),
                video, subtitle, audio, thumbnail, metadata, status.session));
    }

    private String formatSizeWithUnit(long size, int unitResId) {
        // Gives the number from sizeFormatter, one space, then the unit string from resources.
        return String.format(Locale.ENGLISH, "%s %s", sizeFormatter.format(size), context.getString(unitResId));
    }

    private String frequencyText(BackupFrequency frequency) {
        switch (frequency) {
            case NEVER:
                return context.getString(ResourceIds.frequencyNever);
            case EVERY_DAY:
                return context.getString(ResourceIds.frequencyEveryDay);
            case WEEKLY:
                return context.getString(ResourceIds.frequencyWeekly);
            case MONTHLY:
                return context.getString(ResourceIds.frequencyMonthly);
            default:
                // An unexpected enum constant is logged and shown as its constant name instead of
                // a localized label.
                Log2.info(BackupPresenter.class.getSimpleName(), "Incorrect value passed - " + frequency.name());
                return frequency.toString();

        }
    }

    private String lastBackupDate(ViewState state) {
        // Precondition: state.settings is present. lastBackupText calls this only after
        // isAutoBackupEnabled has confirmed that.
        if (state.settings.get().getLastBackupTime().isPresent()) {
            // The date shown is the last backup time plus the period length, at 3,600,000 ms per
            // hour. For example, a last backup at t with a 24-hour period gives t + 86,400,000 ms.
            Date backupTime = new Date(state.settings.get().getLastBackupTime()
                    .get() + (state.settings.get().getBackupPeriod().getHours() * 3600000L));
            return dateFormatter.format2(backupTime);
        }
        return context.getString(ResourceIds.nextBackupUnknown);
    }

    private Result mapItem(Segment item) {
        // A segment with startIndex 0 or below maps to an empty Result. Otherwise the Sample
        // carries the title resource, a description, a percentage, the count and the startIndex.
        return item.startIndex > 0 ? Result.of(new Sample(ResourceIds.itemProgressTitle, itemDescription(item), progressPercent(item), item.count, item.startIndex)) : Result.empty();
    }

    private String featuresText(boolean photos, boolean movies, boolean files, boolean contacts, boolean calendar) {
        String output = "";
        // appendIf adds the separator only between entries. Photos and calendar alone give
        // "<photos label>, <calendar label>" with no leading comma, and labels always follow the
        // order photos, videos, audio, contacts, calendar.
        output = appendIf(output, photos, context.getString(ResourceIds.contentPhotos), ", ");
        output = appendIf(output, movies, context.getString(ResourceIds.contentVideos), ", ");
        output = appendIf(output, files, context.getString(ResourceIds.contentAudio), ", ");
        output = appendIf(output, contacts, context.getString(ResourceIds.contentContacts), ", ");
        output = appendIf(output, calendar, context.getString(ResourceIds.contentCalendar), ", ");

        // With no content type selected, the list shows "-" rather than an empty string.
        if (output.isEmpty()) {
            output = "-";
        }

        return output;
    }

    private String formatDate(long time) {
        // A time of 0 counts as absent and gives an empty string rather than the epoch date.
        if (time == 0) {
            return "";
        }
        Date date = new Date(time);
        return dateFormatter.format2(date);
    }

    private Permission[] requiredPermissions() {
        ArrayList<Permission> opts = new ArrayList<>();
        NetworkSettings settings = this.settingsStore;
        // Options are read from settingsStore. Each selected content type adds one permission, in
        // the order audio, images, video, calendar, contacts, and no selection returns an empty
        // array.
        BackupConfig backupOptions = settings.getSettings();

        if (backupOptions.getIncludeAudios()) {
            opts.add(Permission.ACCESS_AUDIO);
        }
        if (backupOptions.getIncludePhotos()) {
            opts.add(Permission.ACCESS_IMAGES);
        }
        if (backupOptions.getIncludeVideos()) {
            opts.add(Permission.ACCESS_VIDEO);
        }

        if (backupOptions.getIncludeCalendar()) {
            opts.add(Permission.ACCESS_CALENDAR);
        }

        if (backupOptions.getIncludeContacts()) {
            opts.add(Permission.ACCESS_CONTACTS);
        }

        return opts.toArray(new Permission[0]);
    }

    private String lastBackupText(ViewState state) {
        return isAutoBackupEnabled(state.settings) ? lastBackupDate(state) : context.getString(ResourceIds.autoBackupOff);
    }

    private boolean isAutoBackupEnabled(Optional<BackupConfig> settings) {
        // Auto backup counts as on only when settings exist and the period is not NEVER. Absent
        // settings count as off, which keeps lastBackupDate from being called without settings.
        return settings.isPresent()
                && settings.get().getBackupPeriod() != BackupFrequency.NEVER;
    }


    private int resultTitleRes(PlaybackState.Loaded success) {
        // Trigger sessions get the settings title and every other session gets the default title.
        return success.session instanceof BackupAction2.Trigger ?
                ResourceIds.resultTitleSettings : ResourceIds.resultTitleDefault;
    }

    private String itemDescription(Segment item) {
        // The format arguments are, in order: count, startIndex, formatted endMs and formatted
        // startMs. The format pattern itself comes from resources.
        return String.format(Locale.ENGLISH, context.getString(ResourceIds.itemProgressFormat), item.count, item.startIndex,
                sizeFormatter.format(item.endMs), sizeFormatter.format(item.startMs));

    }

    private String videoStartText(PlaybackState.Loaded success) {
        return sizeFormatter.format(success.video.startMs);
    }

    /**
     * Handles backup errors by showing appropriate dialogs via the view layer.
     * Falls back to showing the mapped error message for any other error.
     *
     * @param error The backup error.
     */
    private void handleBackupError(Throwable error) {
        if (error instanceof LowAccountStorageBackupException) {
            view.showEncryptionDialog();
        } else if (error instanceof LowBatteryLevelBackupException) {
            view.showDeleteAllDialog();
        } else if (error instanceof LowDeviceSpaceBackupException) {
            view.showLogoutDialog();
        } else if (error instanceof NoWifiAvailableBackupException) {
            view.showSwitchDialog();
        } else {
            // Only errors outside the four listed exception types reach notifier.describe, which
            // turns them into message text.
            view.showMessage(notifier.describe(error));
        }
    }

    private boolean isPermissionError(ViewState result) {
        // True only for an ErrorState whose error is NotAllNecessaryPermissionsGrantedException.
        // handleResult then runs the permission request again instead of drawing the state.
        return result instanceof ErrorState && ((ErrorState) result).error instanceof NotAllNecessaryPermissionsGrantedException;
    }


    private boolean isDeviceReady() {
        return deviceStatus.isAvailable();
    }

    @Override
    public void selectPage(int position) {
        view.showPendingCount(position);
    }

    @Override
    public void onAddBackupClicked() {
        analytics.trackAddBackupClicked();

        // The pending view action runs only when deviceStatus reports available; otherwise the
        // no-backups message shows. onConfirm uses the same check before reloading backups.
        if (isDeviceReady()) {
            view.runPendingAction();
        } else {
            view.showNoBackupsMessage();
        }
    }

    @Override
    public void onCancel() {
        view.showRetryDialog();
    }

    @Override
    public void setAutoBackup(boolean value) {
        analytics.trackAutoBackupChanged();
        // The toggle value goes straight to the state holder, and the screen changes only when a
        // new state arrives on the subscribed stream.
        backupRepository.refresh(value);
    }

    @Override
    public void onDeleteAll() {
        analytics.trackDeleteAllClicked();

        backupRepository.cancelBackup();
    }

    @Override
    public void onRetry() {
        analytics.trackRetryClicked();
    }

    @Override
    public void onDeleteBackup(Backup item) {
        backupRepository.deleteBackup(item);
    }

    @Override
    public void onConfirm() {
        analytics.trackConfirmClicked();

        if (isDeviceReady()) {
            view.reloadBackups();
        } else {
            view.showNoBackupsMessage();
        }
    }

    @Override
    public void onReset() {
        analytics.trackResetClicked();
        // The restore button is hidden at once. showSchedule decides its visibility again when the
        // next state arrives after the reset.
        view.hideRestoreButton();
        backupRepository.resetSchedule(context);
    }

    @Override
    public void onRestoreRequested(BackupSummary info) {
        view.showRestoreDialog(info);
    }

    @Override
    public void onClose() {
        analytics.trackCloseClicked();
        backupRepository.stop();
    }

    @Override
    public void onDismiss() {
        analytics.trackDismissClicked();
        ((Observable<ViewState>) backupRepository
                .getState()).take(1L).subscribe(state -> {
                    // take(1) ends the subscription after the first emitted state, so only that
                    // one state decides which dialog opens on dismiss.
                    applyState(state);
                });
    }

    private void applyState(ViewState state) {
        // A confirmation appears only when settings exist and at least one content type is
        // selected. Otherwise the clear-backups dialog opens.
        if (state.settings.isPresent()) {
            BackupConfig settings = state.settings.get();
            if (settings.getIncludeContacts() || settings.getIncludeVideos() || settings.getIncludePhotos() || settings.getIncludeAudios() || settings.getIncludeCalendar()) {
                // The size is the selected backup's preview estimate for the current
                // backupSettings options, or 0 when no backup is selected.
                long totalSize = state.selectedBackup.isPresent() ? previewSizeCalculator.estimatePreviewSize(state.selectedBackup.get().previewInfo, backupSettings.getSettings()) : 0;
                // SelectionState takes its arguments in the order contacts, calendar, videos,
                // photos, audios, then size.
                BackupSettingsView.SelectionState selectionState = new BackupSettingsView.SelectionState(settings.getIncludeContacts(), settings.getIncludeCalendar(), settings.getIncludeVideos(), settings.getIncludePhotos(), settings.getIncludeAudios(), totalSize);

                view.showConfirmation(selectionState);
            } else {
                view.showClearBackupsDialog();
            }
        } else {
            view.showClearBackupsDialog();
        }
    }

    @Override
    public void onTooltipRequested(View view) {
        this.view.showTooltip(view);
    }

    @Override
    public void onCreate() {
        analytics.trackScreenCreated();
        backupRepository.onCreate();
    }

    @Override
    public void onDestroy() {
        backupRepository.onDestroy();
    }

    @Override
    public void onStart() {
        // startSync is not called directly here; it runs only from the permission callback, so
        // subscribing and reloading wait for the permission result.
        requestPermissions(this::startSync, view::onLoadFailed);
    }

    @Override
    public void onStop() {
        view.hideHelpTooltip();
        // clear() disposes every subscription and empties the container, so subscribe finds size 0
        // on the next start and subscribes again.
        disposables.clear();
    }


    private void checkPermissions() {
        // Used after a permission error arrives. One branch reloads the state holder directly
        // without resubscribing, because the subscriptions already exist at that point.
        requestPermissions(backupRepository::reload, view::onLoadFailed);
    }

    /**
     * Processes the current backup result and updates the view accordingly.
     * Handles permission errors and backup states.
     *
     * @param result The current result of a backup operation.
     * @param state  Whether the network state reports being online.
     */
    private void handleResult(ViewState result, boolean state) {
        // The help tooltip shows only for an IdleState and is hidden for every other state.
        if (result instanceof IdleState) {
            view.showHelpTooltip();
        } else {
            view.hideHelpTooltip();
        }

        // Permission errors take priority over the restricted placeholder and over normal drawing.
        // The network flag below decides the backup-now button on its own, whatever branch runs
        // here.
        if (isPermissionError(result)) {
            checkPermissions();
        } else if (isRestricted(result.backupState)) {
            view.showDetails(new PlaceholderType.Backup(false));
        } else {
            showResult(result);
        }

        if (!state) {
            view.hideBackupNow();
        } else {
            view.showBackupNow();
        }
    }

    private boolean isRestricted(PlaybackState state) {
        // A state is restricted only when preferences forbid backup and the state is Progress.
        // Idle and Loaded states are drawn normally even when backup is not allowed.
        return !validator.isBackupAllowed() && state instanceof PlaybackState.Progress;
    }

    private long estimateSizeFor(BackupConfig backupOptions, Backup container) {
        return previewSizeCalculator.estimatePreviewSize(container.previewInfo, backupOptions);
    }

    private long previewSizeOf(Backup backup) {
        // The removal size ignores the selected options, unlike estimateSizeFor, which takes them
        // into account.
        return previewSizeCalculator.estimateRemovalSize(backup.previewInfo);
    }


    private String appendIf(String base, boolean condition, String toAppend, String separator) {
        // A false condition returns base unchanged. For example, appendIf("A", true, "B", ", ")
        // gives "A, B" and appendIf("", true, "B", ", ") gives "B".
        if (!condition) {
            return base;
        }

        if (base.isEmpty()) {
            return toAppend;
        }

        return base + separator + toAppend;
    }

    private void startSync() {
        // subscribe does nothing while subscriptions exist, so repeated starts do not create
        // duplicate streams.
        subscribe();
        backupRepository.reload();
    }

    private void runPermissionCallback(Releasable onDenied, Releasable onGranted, PermissionsCheckResult result) {
        // When allNotGrantedMatch() is true the first action runs; otherwise the second one does.
        if (result.allNotGrantedMatch()) {
            onDenied.release();
        } else {
            onGranted.release();
        }
    }

    private void onError(Throwable e) {
        // An error ends the combined-stream subscription, but it stays in disposables, so
        // subscribe does not recreate it until onStop clears the container.
        view.showMessage(notifier.describe(e));
        view.hideHelpTooltip();
    }

    private void onPairReceived(Pair<ViewState, NetworkStateBundle> pair) {
        // The online flag from the network bundle only controls whether the backup-now button is
        // shown.
        handleResult(pair.first, pair.second.isOnline());
    }

    private void onBackupFailed(ErrorState state) {
        handleBackupError(state.error);
    }

    /**
     * Tells the preferences whether the latest controller state is anything
     * other than a cancellation by the user.
     *
     * @param state the current {@link BackupController.BackupState} received from the backup system.
     */
    private void checkNotCancelled(BackupController.BackupState state) {
        validator.setStartAllowed(!(state instanceof BackupController.BackupState.Cancelling));
    }

    /**
     * Subscribes to backup state and status updates.
     *
     * <p>The current backup state and the network connection state are combined
     * into a single reactive stream. When either state changes,
     * the view is updated via {@link #handleResult(ViewState, boolean)}.</p>
     *
     * <p>It also subscribes to backup repository events to:
     * <ul>
     *     <li>Pass controller states to {@link #checkNotCancelled(BackupController.BackupState)}.</li>
     *     <li>Observe backup errors and handle them via {@link #handleBackupError(Throwable)}.</li>
     * </ul>
     *
     * <p>Subscription is only done once; if already subscribed (based on {@code disposables}),
     * it does nothing.</p>
     */
    private void subscribe() {
        // An empty container means "not subscribed"; after the first call it holds the three
        // subscriptions until onStop clears it.
        if (disposables.size() == 0) {
            // combineLatest emits only after both streams have emitted at least once, then on each
            // change of either. LATEST backpressure keeps only the newest pending pair. Upstream
            // work is subscribed on the io scheduler and results are delivered on the main thread,
            // where the view is updated.
            disposables.addAll(((Observable<BackupController.BackupState>) backupRepository.observeStatus())
                            .subscribe(this::checkNotCancelled),
                    io.reactivex.rxjava3.core.Flowable.combineLatest(((Observable<ViewState>) backupRepository.getState()).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST), ((Observable<NetworkStateBundle>) accountInfo).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST),
                            Pair::create)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::onPairReceived,
                                    this::onError
                            ),
                    ((Observable<ErrorState>) backupRepository.getEvents()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::onBackupFailed)
            );
        }
    }

    private int progressPercent(Segment item) {
        // Non-positive times are replaced by 1 so the division never divides by zero.
        long start = item.startMs <= 0 ? 1 : item.startMs;
        long end = item.endMs <= 0 ? 1 : item.endMs;

        // The result is endMs × 100 / startMs, truncated. For example, startMs 400 and endMs 100
        // give 25, and startMs 0 with endMs 100 gives 10000.
        return (int) ((end * 100) / start);
    }
}
