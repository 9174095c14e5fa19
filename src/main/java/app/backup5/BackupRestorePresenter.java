/*
 * Keeps the restore screen's settings as an immutable FailedState held in a BehaviorSubject and
 * turns view calls into new state values. Each setter reads the current value, copies it with one
 * field changed and pushes the copy, while setBackup also resets the five content flags from what
 * the chosen backup contains. restartRestore takes the current state, checks restore conditions
 * off the main thread using a size estimate, then starts the restore on the controller and
 * schedules it for a network type chosen from cellularAllowed. onStart and onStop bracket
 * subscriptions to the controller's state, and failures go to a separate error stream.
 */
package app.backup5;

import app.backup6.NetworkType;
import app.backup7.BackupController;
import app.backup11.BackupCondition;
import app.backup12.BackupSizeEstimator;
import app.restore.scheduling.RestoreBackupScheduler;

import de.belnonex.backupsdk.Backup.Models.RestoreSettings;

/**
 * Presenter to handle screen callback events and convert service callback to view states events
 */
public class BackupRestorePresenter implements BackupRestoreView
{

	private final BackupSizeEstimator settingsFactory;
	private final BackupCondition restoreService;
	private final BackupController backupService;
	/**
	 * Holds only the onStart subscriptions; onStop clears them so the next onStart can add new
	 * ones.
	 */
	private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
	/**
	 * As a PublishSubject, it does not replay errors emitted while nobody subscribes to
	 * errorStream.
	 */
	private final io.reactivex.rxjava3.subjects.PublishSubject errors;
	/**
	 * A BehaviorSubject replays the latest FailedState to each new subscriber, so a view that
	 * subscribes late still gets the current settings.
	 */
	private final io.reactivex.rxjava3.subjects.BehaviorSubject<FailedState> state;
	private final RestoreBackupScheduler networkPolicy;

	public BackupRestorePresenter(BackupCondition restoreService, BackupController backupService, BackupSizeEstimator settingsFactory, RestoreBackupScheduler networkPolicy, FailedState defaultState)
	{
		// Seeded with the default, so getValue() in the setters never returns null.
		state = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(defaultState);
		errors = io.reactivex.rxjava3.subjects.PublishSubject.create();

		this.restoreService = restoreService;
		this.backupService = backupService;
		this.settingsFactory = settingsFactory;
		this.networkPolicy = networkPolicy;
	}

	/**
	 * True only for RestoreCompleted; onStart uses it to wait for the first completed restore.
	 */
	private static boolean isFinalEvent(BackupController.BackupState state)
	{
		return state instanceof BackupController.BackupState.Restore.RestoreCompleted;
	}

	/**
	 * Ignores the event and hands back the whole state stream; the take(1) after it takes just the
	 * current value.
	 */
	private io.reactivex.rxjava3.core.Observable<FailedState> stateOf(BackupController.BackupState backupState)
	{
		return state;
	}

	/**
	 * Copies every field except running, which is set to true.
	 */
	private static FailedState markRunning(FailedState state)
	{
		return new FailedState(true, state.backup, state.restoreContacts, state.restoreCalendars, state.restoreVideos, state.restoreImages, state.restoreAudios, state.failedPreviously, state.cellularAllowed);
	}

	private static FailedState keepState(FailedState state, Boolean networkAvailable)
	{
		return state;
	}

	/**
	 * Start restore process considering network availability
	 */
	private io.reactivex.rxjava3.core.Observable<FailedState> startRestore(FailedState state)
	{

			// Built from the five content flags in the same argument order that launchRestore
			// uses.
			RestoreSettings settings = new RestoreSettings(state.restoreContacts, state.restoreCalendars, state.restoreVideos, state.restoreImages, state.restoreAudios);

			// The condition check runs on the io scheduler and its result is delivered on the main
			// thread, so launchRestore also runs on the main thread.
			return restoreService.checkBackupConditions(state.cellularAllowed, settingsFactory.estimateBackupSize(state.backup.backup, settings))
					.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
					.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
					.map(networkAvailable -> keepState(state, networkAvailable));

	}

	private void launchRestore(FailedState state)
	{

			// The restore starts before scheduling. The scheduled network type follows
			// cellularAllowed: true allows Wi-Fi and cellular, false allows only Wi-Fi.
			backupService.startRestore(state.backup.backup, new RestoreSettings(state.restoreContacts, state.restoreCalendars, state.restoreVideos, state.restoreImages, state.restoreAudios));

		NetworkType networkType;
		if (state.cellularAllowed)
			networkType = NetworkType.WIFI_AND_CELLULAR;
		else
			networkType = NetworkType.WIFI;

		networkPolicy.scheduleRestore(networkType);

	}

	@Override
	public io.reactivex.rxjava3.core.Observable stateStream()
	{
		return state;
	}

	@Override
	public void setDeleteExisting(boolean deleteExisting)
	{
		// Each setter rebuilds the whole state from the current value with one argument swapped
		// in, then pushes the result to stateStream subscribers.
		FailedState oldState = state.getValue();
		state.onNext(new FailedState(oldState.running, oldState.backup, oldState.restoreContacts, deleteExisting, oldState.restoreVideos, oldState.restoreImages, oldState.restoreAudios, oldState.failedPreviously, oldState.cellularAllowed));
	}

	@Override
	public void setRestorePhotos(boolean restorePhotos)
	{
		FailedState oldState = state.getValue();
		state.onNext(new BackupRestoreView.FailedState(oldState.running, oldState.backup, oldState.restoreContacts, oldState.restoreCalendars, oldState.restoreVideos, restorePhotos, oldState.restoreAudios, oldState.failedPreviously, oldState.cellularAllowed));
	}

	@Override
	public void setRestoreVideos(boolean restoreVideos)
	{
		FailedState oldState = state.getValue();
		state.onNext(new BackupRestoreView.FailedState(oldState.running, oldState.backup, oldState.restoreContacts, oldState.restoreCalendars, oldState.restoreVideos, oldState.restoreImages, restoreVideos, oldState.failedPreviously, oldState.cellularAllowed));
	}

	@Override
	public void setRestoreContacts(boolean restoreContacts)
	{
		FailedState oldState = state.getValue();
		state.onNext(new BackupRestoreView.FailedState(oldState.running, oldState.backup, restoreContacts, oldState.restoreCalendars, oldState.restoreVideos, oldState.restoreImages, oldState.restoreAudios, oldState.failedPreviously, oldState.cellularAllowed));
	}

	@Override
	public void setRestoreCalendars(boolean restoreCalendars)
	{
		FailedState oldState = state.getValue();
		state.onNext(new BackupRestoreView.FailedState(oldState.running, oldState.backup, oldState.restoreContacts, oldState.restoreCalendars, restoreCalendars, oldState.restoreImages, oldState.restoreAudios, oldState.failedPreviously, oldState.cellularAllowed));
	}

	/**
	 * Check the restore conditions for the current state and start the restore
	 */
	@Override
	public void restartRestore()
	{
		// take(1) reads the current state once. The flatMap runs the condition check and returns
		// the same state to launchRestore, and any failure goes to errorStream.
		state.take(1L)
			.flatMap(this::startRestore)
			.subscribe(this::launchRestore, errors::onNext);
	}

	@Override
	public void setBackup(BackupSummary backup)
	{
		FailedState oldState = state.getValue();
		// Choosing a backup resets the content flags to what it holds. For example, a backup with
		// contacts but no calendars sets restoreContacts to true and restoreCalendars to false.
		state.onNext(new BackupRestoreView.FailedState(oldState.running, backup, backup.hasContacts(), backup.hasCalendars(), backup.hasVideos(), backup.hasImages(), backup.hasAudio(), oldState.failedPreviously, oldState.cellularAllowed));
	}

	@Override
	public void setCellularAllowed(boolean cellularAllowed)
	{
		FailedState oldState = state.getValue();

		state.onNext(new FailedState(oldState.running, oldState.backup, oldState.restoreContacts, oldState.restoreCalendars, oldState.restoreVideos, oldState.restoreImages, oldState.restoreAudios, oldState.failedPreviously, cellularAllowed));
	}

	@Override
	public io.reactivex.rxjava3.core.Observable errorStream()
	{
		return errors;
	}

	@Override
	public void onStart()
	{
		// The first subscription waits for the first RestoreCompleted, reads the current state
		// once and pushes a copy marked running.
		disposables.addAll(
			backupService.getState()
			.filter(BackupRestorePresenter::isFinalEvent)
			.take(1L)
			.flatMap(this::stateOf)
			.take(1L)
			.map(BackupRestorePresenter::markRunning)
			.subscribe(state::onNext, errors::onNext),
			backupService.observeState().
			subscribe(errors::onNext, errors::onNext)
		);
	}

	@Override
	public void onStop()
	{
		// clear() disposes the subscriptions but, unlike dispose(), leaves the container usable
		// for the next onStart.
		disposables.clear();
	}

}
