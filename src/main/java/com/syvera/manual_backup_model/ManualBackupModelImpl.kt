/*
 * Drives a manual-backup screen as a reactive state machine. Each public setter or command pushes
 * a value into its own PublishSubject, and onCreate wires every subject into a chain that reads
 * the latest BackupPreviewLoaded state, builds a new state and hands it to consumer, which
 * publishes it on stateObservable (and on errorObservable for Error states). Preview loads check
 * connectivity, push Loading, fetch a Backup preview from the repository and merge the requested
 * flags with the saved user settings. Creating a backup validates first and then starts the SDK,
 * while BackupStarted is pushed separately when the SDK state stream reports Processing. onCreate
 * must run before any setter, because a PublishSubject drops values sent while nothing subscribes,
 * and onDestroy removes that wiring again.
 */
package com.syvera.manual_backup_model

import com.syvera.automatic_backup.AutomaticBackupSettingsProvider
import com.syvera.backup_settings.BackupSettingsProvider
import com.syvera.backup_settings.ConnectionType
import com.syvera.general.NetworkConnectionManager
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.backup_sdk_model.OperationType
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException
import com.belnonex.evmelix.backup.general.exceptions.NativeBackupSdkException
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException
import com.syvera.general.permissions.PermissionsManager
import com.syvera.general.validators.backup_validator.BackupCreationValidator

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData
import de.belnonex.backupsdk.Backup.Services.Access.AccessServiceException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The current selection lives inside the states on stateObservable, not in a field. Every change
 * is rebuilt from the latest BackupPreviewLoaded state, so until a preview has loaded at least
 * once after onCreate, setter and createBackup events have nothing to combine with and
 * withLatestFrom drops them.
 */
@Deprecated("Use BackupSettingsModel instead")
class ManualBackupModelImpl(
        private val backupCreationValidator: BackupCreationValidator,
        private val networkConnectionManager: NetworkConnectionManager,
        private val permissionsManager: PermissionsManager,
        private val backupSettingsProvider: BackupSettingsProvider,
        private val automaticBackupSettingsProvider: AutomaticBackupSettingsProvider,
        private val backupSdkModel: BackupSdkModel,
        private val backupPreviewRepository: BackupPreviewRepository,
        defaultState: ManualBackupModel.State
) : ManualBackupModel {
    /**
     * Starts at defaultState and replays its latest value to each new subscriber. The
     * withLatestFrom chains in onCreate filter it down to BackupPreviewLoaded, so while the state
     * is Loading or Error they still combine with the last loaded state. It is written from more
     * than one thread: consumer, the Loading pushes during preview loading and backup creation,
     * and the SDK Processing handler.
     */
    override val stateObservable: BehaviorSubject<ManualBackupModel.State> = BehaviorSubject.createDefault(defaultState)
    /**
     * Receives the throwable of each Error state that passes through consumer. As a PublishSubject
     * it reaches only the subscribers present at that moment, and
     * NotAllNecessaryPermissionsGranted states never appear here.
     */
    override val errorObservable: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Holds every subscription made in onCreate, and its size doubles as the marker that the
     * chains are already wired.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * One checkbox event stream per content category; each carries the new checked value and is
     * consumed by its own chain in onCreate.
     */
    private val imageSelectionChanged = PublishSubject.create<Boolean>()
    private val videoSelectionChanged = PublishSubject.create<Boolean>()
    private val audioSelectionChanged = PublishSubject.create<Boolean>()
    private val contactSelectionChanged = PublishSubject.create<Boolean>()
    private val calendarSelectionChanged = PublishSubject.create<Boolean>()
    private val keepDeletedFileSelectionChanged = PublishSubject.create<Boolean>()
    /**
     * Carries the new backup name; unlike the category toggles it never triggers a preview reload.
     */
    private val backupNameSelectionChanged = PublishSubject.create<String>()
    /**
     * Carries the suppressWifiCheck flag passed to createBackup.
     */
    private val createBackup = PublishSubject.create<Boolean>()
    /**
     * Requests a normal preview load with the given settings; because of switchMap, a newer
     * request cancels one still running.
     */
    private val loadBackupPreview = PublishSubject.create<BackupSettings>()
    /**
     * Same as loadBackupPreview, but the load goes through the repository's force-reload call.
     */
    private val forceReloadBackupPreview = PublishSubject.create<BackupSettings>()

    /**
     * Wires all event chains; must be called before the setters, and a second call while already
     * wired does nothing.
     */
    override fun onCreate() {
        // clear() in onDestroy empties the container, so after onDestroy the size is zero again
        // and this re-subscribes everything. Without the check, a second call would attach a
        // duplicate chain per subject and every event would produce two states.
        if (compositeDisposable.size() == 0) {
            // Threading differs by chain: preview-load results reach consumer on the io scheduler,
            // while the toggle, name and backup chains switch to the main thread first. Each
            // toggle chain copies every BackupSettings field from the latest loaded state and
            // replaces exactly one, keeping the positional order contacts, calendars, videos,
            // images, audios, name, keepDeletedItems.
            compositeDisposable.addAll(
                    loadBackupPreview.observeOn(Schedulers.io())
                            .switchMap { backupSettings -> loadBackupPreviewMappedToState(backupSettings) }
                            .subscribe { consumer(it) },

                    forceReloadBackupPreview.observeOn(Schedulers.io())
                            .switchMap { backupSettings -> loadBackupPreviewMappedToState(backupSettings, true) }
                            .subscribe { consumer(it) },

                    createBackup
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { suppressWifiCheck: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded -> Pair(suppressWifiCheck, stateModel) }
                            .switchMap { (suppressWifiCheck: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded) ->
                                stateObservable.onNext(ManualBackupModel.State.Loading())
                                // Loading was pushed just before this, so the withLatestFrom above
                                // keeps holding the previous loaded state. A validation error
                                // becomes NotAllNecessaryPermissionsGranted or Error through
                                // mapErrorToState. Because of switchMap, a second createBackup
                                // during validation drops the first inner chain, and
                                // distinctUntilChanged collapses consecutive results that compare
                                // equal.
                                backupCreationValidator.backupCanBeCreated(suppressWifiCheck, stateModel.backupPreview, stateModel.backupSettings)
                                        .map<ManualBackupModel.State> {
                                            // Read when validation succeeds, not when createBackup
                                            // was called, so a setting change in between is
                                            // honoured.
                                            val connectionType = automaticBackupSettingsProvider.getConnectionType()
                                            // The second Manual argument is true only when the
                                            // saved connection type is WIFI and the caller did not
                                            // suppress the check: WIFI with
                                            // suppressWifiCheck=false gives true, WIFI with true
                                            // gives false, and any other type gives false.
                                            backupSdkModel.startBackup(stateModel.backupSettings, OperationType.Backup.Manual(stateModel.backupSettings, connectionType == ConnectionType.WIFI && !suppressWifiCheck))
                                            // Loading was already pushed above, so this value is
                                            // dropped below. BackupStarted comes separately from
                                            // the SDK state stream once it reports Processing.
                                            ManualBackupModel.State.Loading()
                                        }
                                        .onErrorReturn { error -> mapErrorToState(error) }
                                        .filter { it !is ManualBackupModel.State.Loading }
                            }
                            .distinctUntilChanged()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumer(it) },

                    imageSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { createImages: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                stateModel.backupSettings.contacts,
                                                stateModel.backupSettings.calendars,
                                                stateModel.backupSettings.videos,
                                                createImages,
                                                stateModel.backupSettings.audios,
                                                stateModel.backupSettings.name,
                                                stateModel.backupSettings.keepDeletedItems
                                        ),
                                        stateModel.backupPreview
                                )
                            }
                            .flatMap { stateModel ->
                                if (stateModel.backupSettings.images && stateModel.backupPreview.previewInfo.imagesToBackup == null) {
                                    // A category turned on whose preview metadata is null forces a
                                    // full reload. The reload uses permission-based settings, and
                                    // the rebuilt state holding the toggle is discarded, so every
                                    // category then comes from
                                    // mergeUserBackupSettingsWithPreviewBackupSettings. Example:
                                    // imagesToBackup is null and the user checks images, so the
                                    // condition holds and a preview load with its own Loading push
                                    // runs. With flatMap, overlapping reloads all finish and emit.
                                    loadBackupPreviewMappedToState(createBackupSettingsWithPermittedFields())
                                } else {
                                    // Unchecking, or checking a category the preview already has
                                    // data for, emits the rebuilt state with the same preview and
                                    // makes no network call.
                                    Observable.just(stateModel)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumer(it) },

                    videoSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { createVideos: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                stateModel.backupSettings.contacts,
                                                stateModel.backupSettings.calendars,
                                                createVideos,
                                                stateModel.backupSettings.images,
                                                stateModel.backupSettings.audios,
                                                stateModel.backupSettings.name,
                                                stateModel.backupSettings.keepDeletedItems
                                        ),
                                        stateModel.backupPreview
                                )
                            }
                            .flatMap { stateModel ->
                                if (stateModel.backupSettings.videos && stateModel.backupPreview.previewInfo.videosToBackup == null) {
                                    // Same reload rule as for images, tested against
                                    // videosToBackup.
                                    loadBackupPreviewMappedToState(createBackupSettingsWithPermittedFields())
                                } else {
                                    Observable.just(stateModel)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumer(it) },

                    audioSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { createAudios: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                stateModel.backupSettings.contacts,
                                                stateModel.backupSettings.calendars,
                                                stateModel.backupSettings.videos,
                                                stateModel.backupSettings.images,
                                                createAudios,
                                                stateModel.backupSettings.name,
                                                stateModel.backupSettings.keepDeletedItems
                                        ),
                                        stateModel.backupPreview
                                )
                            }
                            .flatMap { stateModel ->
                                if (stateModel.backupSettings.audios && stateModel.backupPreview.previewInfo.audiosToBackup == null) {
                                    // Same reload rule as for images, tested against
                                    // audiosToBackup.
                                    loadBackupPreviewMappedToState(createBackupSettingsWithPermittedFields())
                                } else {
                                    Observable.just(stateModel)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumer(it) },

                    contactSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { createContacts: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                createContacts,
                                                stateModel.backupSettings.calendars,
                                                stateModel.backupSettings.videos,
                                                stateModel.backupSettings.images,
                                                stateModel.backupSettings.audios,
                                                stateModel.backupSettings.name,
                                                stateModel.backupSettings.keepDeletedItems
                                        ),
                                        stateModel.backupPreview
                                )
                            }
                            .flatMap { stateModel ->
                                if (stateModel.backupSettings.contacts && stateModel.backupPreview.previewInfo.contactsToBackup == null) {
                                    // After this reload, contacts pass through isItemEnabled
                                    // during the merge, so contacts still come out false if the
                                    // new preview again has null contacts metadata.
                                    loadBackupPreviewMappedToState(createBackupSettingsWithPermittedFields())
                                } else {
                                    Observable.just(stateModel)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumer(it) },

                    calendarSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { createCalendars: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                stateModel.backupSettings.contacts,
                                                createCalendars,
                                                stateModel.backupSettings.videos,
                                                stateModel.backupSettings.images,
                                                stateModel.backupSettings.audios,
                                                stateModel.backupSettings.name,
                                                stateModel.backupSettings.keepDeletedItems
                                        ),
                                        stateModel.backupPreview
                                )
                            }
                            .flatMap { stateModel ->
                                if (stateModel.backupSettings.calendars && stateModel.backupPreview.previewInfo.calendarsToBackup == null) {
                                    // Same as contacts: after the reload, calendars are decided by
                                    // isItemEnabled on the new preview's calendar metadata.
                                    loadBackupPreviewMappedToState(createBackupSettingsWithPermittedFields())
                                } else {
                                    Observable.just(stateModel)
                                }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumer(it) },

                    keepDeletedFileSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { keepDeletedFiles: Boolean, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                stateModel.backupSettings.contacts,
                                                stateModel.backupSettings.calendars,
                                                stateModel.backupSettings.videos,
                                                stateModel.backupSettings.images,
                                                stateModel.backupSettings.audios,
                                                stateModel.backupSettings.name,
                                                keepDeletedFiles
                                        ),
                                        stateModel.backupPreview
                                )
                            }.observeOn(AndroidSchedulers.mainThread()).subscribe { newState -> consumer(newState) },

                    backupNameSelectionChanged
                            .observeOn(Schedulers.io())
                            .withLatestFrom(
                                    stateObservable
                                            .filter { it is ManualBackupModel.State.BackupPreviewLoaded }
                                            .map { it as ManualBackupModel.State.BackupPreviewLoaded }
                            ) { backupName: String, stateModel: ManualBackupModel.State.BackupPreviewLoaded ->
                                ManualBackupModel.State.BackupPreviewLoaded(
                                        BackupSettings(
                                                stateModel.backupSettings.contacts,
                                                stateModel.backupSettings.calendars,
                                                stateModel.backupSettings.videos,
                                                stateModel.backupSettings.images,
                                                stateModel.backupSettings.audios,
                                                backupName,
                                                stateModel.backupSettings.keepDeletedItems
                                        ),
                                        stateModel.backupPreview
                                )
                            }.observeOn(AndroidSchedulers.mainThread()).subscribe { newState -> consumer(newState) },

                    backupSdkModel.stateFlowable.subscribe { state ->
                        if (state is BackupSdkModel.State.CreateBackup.Processing) {
                            // Each Processing emission pushes BackupStarted straight onto
                            // stateObservable, bypassing consumer and without a thread switch, so
                            // it arrives on whatever thread the SDK stream uses. This is the only
                            // place BackupStarted is produced here; the backup chain above
                            // publishes only error states.
                            stateObservable.onNext(ManualBackupModel.State.BackupStarted())
                        }
                    }
            )
        }
    }

    /**
     * Disposes and removes every chain, cancelling any preview load or validation in flight. The
     * subjects stay alive, so events sent afterwards are lost until onCreate wires them again.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
    }

    /**
     * Every chain except the SDK handler ends here. Error states go to errorObservable first and
     * then to stateObservable, so an error listener runs before state observers see the Error.
     */
    private val consumer: (ManualBackupModel.State) -> Unit = {
        if (it is ManualBackupModel.State.Error) {
            errorObservable.onNext(it.throwable)
        }

        stateObservable.onNext(it)
    }

    /**
     * For each connectivity emission, either pushes Loading and fetches a preview, or fails with
     * NoInternetAvailableBackupException. Any failure ends the stream with one final state built
     * by getMappedLoadBackupPreviewException and mapErrorToState. A successful preview becomes
     * BackupPreviewLoaded carrying the merged settings, not the requested ones. If connectivity
     * emits true more than once, each such value triggers another fetch.
     */
    private fun loadBackupPreviewMappedToState(backupSettings: BackupSettings, forceReload: Boolean = false): Observable<ManualBackupModel.State> {
        return networkConnectionManager.isInternetConnectionAvailable()
                .flatMapSingle { isInternetAvailable ->
                    if (isInternetAvailable) {
                        // Pushed directly and not returned, skipping consumer, so observers see
                        // Loading even though the returned stream carries only the loaded or error
                        // state.
                        stateObservable.onNext(ManualBackupModel.State.Loading())
                        getBackupPreview(backupSettings, forceReload)
                    } else {
                        // Example: offline with contacts and storage both denied maps to
                        // AllPermissionsDeniedBackupException and so to
                        // NotAllNecessaryPermissionsGranted. Offline with either permission
                        // granted stays a NoInternetAvailable Error, which also reaches
                        // errorObservable.
                        Single.error<Backup>(NoInternetAvailableBackupException())
                    }
                }
                .map<ManualBackupModel.State> { backupPreview ->
                    val settings = mergeUserBackupSettingsWithPreviewBackupSettings(backupPreview, backupSettings)
                    // These merged settings are what later toggles copy from and what createBackup
                    // validates and starts with.
                    ManualBackupModel.State.BackupPreviewLoaded(
                            settings,
                            backupPreview
                    )
                }
                .onErrorReturn { throwable ->
                    mapErrorToState(getMappedLoadBackupPreviewException(throwable))
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * forceReload picks the repository's force-reload call; otherwise the plain getBackupPreview
     * call is used.
     */
    private fun getBackupPreview(backupSettings: BackupSettings, forceReload: Boolean): Single<Backup> {
        return if (forceReload) {
            backupPreviewRepository.forceReloadBackupPreview(backupSettings)
        } else {
            backupPreviewRepository.getBackupPreview(backupSettings)
        }
    }

    /**
     * Combines three sources: the flags the preview was requested with, the saved settings from
     * backupSettingsProvider, and the preview's metadata. Videos, images and audios are on only if
     * both requested and saved, contacts and calendars go through isItemEnabled, and the name
     * comes from the saved settings. Example: storage granted, so images requested, but images
     * saved as off gives images=false.
     */
    private fun mergeUserBackupSettingsWithPreviewBackupSettings(preview: Backup, previewBackupSettings: BackupSettings): BackupSettings {
        val backupSettings = backupSettingsProvider.getBackupSettings()
        // Arguments are positional: contacts, calendars, videos, images, audios, name,
        // keepDeletedItems. Swapping two compiles but silently switches categories.
        val settings = BackupSettings(
                isItemEnabled(preview.previewInfo.contactsToBackup, backupSettings.contacts, previewBackupSettings.contacts),
                isItemEnabled(preview.previewInfo.calendarsToBackup, backupSettings.calendars, previewBackupSettings.calendars),
                previewBackupSettings.videos && backupSettings.videos,
                previewBackupSettings.images && backupSettings.images,
                previewBackupSettings.audios && backupSettings.audios,
                backupSettings.name,
                backupSettings.keepDeletedItems && previewBackupSettings.keepDeletedItems
        )

        return settings
    }

    /**
     * && binds tighter than ||, so this reads (requested and metadata present with count above
     * zero) or (saved and requested and metadata present). Examples: requested with count 3 and
     * saved off gives true; requested with count 0 gives true if saved on and false if saved off;
     * null metadata or not requested gives false.
     */
    private fun <Item> isItemEnabled(itemsMetaData: ItemsMetaData<Item>?, userSettings: Boolean, previewSettings: Boolean): Boolean {
        return previewSettings && itemsMetaData != null && itemsMetaData.count > 0 || userSettings && previewSettings && itemsMetaData != null
    }

    /**
     * Both permission exceptions become NotAllNecessaryPermissionsGranted, which consumer does not
     * forward to errorObservable; every other throwable becomes an Error state, which it does
     * forward.
     */
    private fun mapErrorToState(throwable: Throwable): ManualBackupModel.State {
        return if (throwable is AllPermissionsDeniedBackupException || throwable is NotAllNecessaryPermissionsGrantedException) {
            ManualBackupModel.State.NotAllNecessaryPermissionsGranted()
        } else {
            ManualBackupModel.State.Error(throwable)
        }
    }

    /**
     * Order matters: the all-denied check runs first and replaces any error, including no
     * internet. Only after that is a BackupSDKException split into a permission problem or a
     * wrapped SDK failure; any other throwable passes through unchanged.
     */
    private fun getMappedLoadBackupPreviewException(throwable: Throwable): Throwable {
        var result = throwable

        if (isAllPermissionsDenied()) {
            result = AllPermissionsDeniedBackupException()
        } else if (throwable is BackupSDKException) {
            result = if (isNativeBackupExceptionInstanceOf(throwable, AccessServiceException::class.java)) {
                NotAllNecessaryPermissionsGrantedException()
            } else {
                NativeBackupSdkException(throwable)
            }
        }

        return result
    }

    /**
     * Calendar permission is not part of this check; all denied here means contacts and storage
     * are both denied.
     */
    private fun isAllPermissionsDenied(): Boolean = !permissionsManager.isContactsPermissionsGranted() && !permissionsManager.isStoragePermissionsGranted()

    /**
     * The cause checks compare the fully qualified class names of the direct cause and of the
     * cause's cause. A subclass of typeOfClass, or a match three levels down, is not recognised by
     * them.
     */
    private fun isNativeBackupExceptionInstanceOf(nativeBackupException: BackupSDKException, typeOfClass: Class<*>): Boolean {
        return nativeBackupException.javaClass.isInstance(typeOfClass) || (nativeBackupException.cause?.javaClass?.name == typeOfClass.name
                || nativeBackupException.cause?.cause?.javaClass?.name == typeOfClass.name)
    }


    /**
     * Goes through the loadBackupPreview subject, so a newer call cancels an unfinished load. With
     * the flag true, all five categories are requested regardless of permissions, but the merge
     * still ANDs videos, images and audios with the saved settings.
     */
    override fun loadBackupPreview(loadAllFieldsIgnoringNotGrantedPermissions: Boolean) {
        val settings =  if (loadAllFieldsIgnoringNotGrantedPermissions) {
            createBackupSettingsWithAllFields()
        } else {
            createBackupSettingsWithPermittedFields()
        }
        loadBackupPreview.onNext(settings)
    }

    /**
     * Always requests the permission-based settings and uses the repository's force-reload path.
     */
    override fun forceReloadBackupPreview() {
        forceReloadBackupPreview.onNext(createBackupSettingsWithPermittedFields())
    }

    /**
     * Requests every category, while name and keepDeletedItems come from the saved settings.
     */
    private fun createBackupSettingsWithAllFields(): BackupSettings {
        val backupSettings = backupSettingsProvider.getBackupSettings()
        return BackupSettings(
                true,
                true,
                true,
                true,
                true,
                backupSettings.name,
                backupSettings.keepDeletedItems
        )
    }

    /**
     * One storage permission gates videos, images and audios together, while contacts and
     * calendars each have their own. Example: storage granted with calendar and contacts denied
     * gives false, false, true, true, true.
     */
    private fun createBackupSettingsWithPermittedFields(): BackupSettings {
        val backupSettings = backupSettingsProvider.getBackupSettings()
        val storagePermissionsGranted = permissionsManager.isStoragePermissionsGranted()
        val calendarPermissionsGranted = permissionsManager.isCalendarPermissionsGranted()
        val contactsPermissionsGranted = permissionsManager.isContactsPermissionsGranted()
        return BackupSettings(
                contactsPermissionsGranted,
                calendarPermissionsGranted,
                storagePermissionsGranted,
                storagePermissionsGranted,
                storagePermissionsGranted,
                backupSettings.name,
                backupSettings.keepDeletedItems
        )
    }

    /**
     * Dropped if no BackupPreviewLoaded state has been seen since onCreate, because withLatestFrom
     * has nothing to combine it with.
     */
    override fun createBackup(suppressWifiCheck: Boolean) {
        createBackup.onNext(suppressWifiCheck)
    }

    /**
     * Renames only the current loaded state; the next preview load or reload takes the name from
     * the saved settings again.
     */
    override fun setBackupName(name: String) {
        backupNameSelectionChanged.onNext(name)
    }

    /**
     * Checking images can trigger a full preview reload when the current preview has no image
     * data.
     */
    override fun setImagesState(checked: Boolean) {
        imageSelectionChanged.onNext(checked)
    }

    override fun setVideosState(checked: Boolean) {
        videoSelectionChanged.onNext(checked)
    }

    override fun setAudiosState(checked: Boolean) {
        audioSelectionChanged.onNext(checked)
    }

    /**
     * Changes only keepDeletedItems of the current state and never reloads the preview.
     */
    override fun setKeepDeletedFiles(checked: Boolean) {
        keepDeletedFileSelectionChanged.onNext(checked)
    }

    /**
     * Checking contacts can trigger a full preview reload when the current preview has no contacts
     * data.
     */
    override fun setContactsState(checked: Boolean) {
        contactSelectionChanged.onNext(checked)
    }

    /**
     * Checking calendars can trigger a full preview reload when the current preview has no
     * calendar data.
     */
    override fun setCalendarState(checked: Boolean) {
        calendarSelectionChanged.onNext(checked)
    }
}
