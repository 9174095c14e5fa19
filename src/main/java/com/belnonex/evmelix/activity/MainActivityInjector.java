/*
 * Static setters that copy dependencies into a MainActivity's fields, one field per method, with
 * no checks: a null argument is stored as is, and a second call replaces the first value.
 * Forty-eight setters take a dagger Lazy, whose get() builds the value on first use and then
 * returns that same value. Five take ready instances, which already exist when they are stored.
 * Each method writes a different field, so the calls can run in any order. The fields are written
 * directly, so they cannot be private, and this class must stay in MainActivity's package.
 */
package com.belnonex.evmelix.activity;

import dagger.Lazy;

import app.domain.repository.AutoUploadPromptDialog;
import app.activitycallbacks.PoolCache;
import app.encryption.EncryptionMessagePresenter;
import app.ui.navigation.FragmentNavigator;
import app.crypto.FileProcessingManager;

public abstract class MainActivityInjector {


    /**
     * The numbered Lazy setters share one type, so each needs its own setter; the suffix is the
     * place of the filled field among MainActivity's Lazy fields, in declaration order.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider1(MainActivity mainActivity, Lazy cameraViewModelProvider1) {
        // Stores the Lazy itself, not its value, so nothing behind syncController is built until
        // the activity calls get() on it.
        mainActivity.syncController = cameraViewModelProvider1;
    }

    /**
     * Deferred like the other Lazy setters: cameraUploadNetwork holds the Lazy, and the first
     * get() on it builds the value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider2(MainActivity mainActivity, Lazy cameraViewModelProvider2) {
        mainActivity.cameraUploadNetwork = cameraViewModelProvider2;
    }

    /**
     * networkAvailability receives the Lazy exactly as passed; a null is stored and only shows up
     * when the activity calls get().
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider3(MainActivity mainActivity, Lazy cameraViewModelProvider3) {
        mainActivity.networkAvailability = cameraViewModelProvider3;
    }

    /**
     * Sets remoteStorage; calling this again replaces the earlier Lazy rather than combining the
     * two.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider4(MainActivity mainActivity, Lazy cameraViewModelProvider4) {
        mainActivity.remoteStorage = cameraViewModelProvider4;
    }

    /**
     * fileInfoSeeder gets the Lazy, so building its value costs nothing here and happens on first
     * use.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider5(MainActivity mainActivity, Lazy cameraViewModelProvider5) {
        mainActivity.fileInfoSeeder = cameraViewModelProvider5;
    }

    /**
     * Stores the scheduler's Lazy; repeated get() calls on one dagger Lazy return the same object.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider6(MainActivity mainActivity, Lazy cameraViewModelProvider6) {
        mainActivity.scheduler = cameraViewModelProvider6;
    }

    /**
     * Writes encryptionImportPrompt without resolving the Lazy.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider7(MainActivity mainActivity, Lazy cameraViewModelProvider7) {
        mainActivity.encryptionImportPrompt = cameraViewModelProvider7;
    }

    /**
     * The raw Lazy parameter accepts a Lazy of any element type; encryptionKeyInitializer stores
     * it unresolved.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider8(MainActivity mainActivity, Lazy cameraViewModelProvider8) {
        mainActivity.encryptionKeyInitializer = cameraViewModelProvider8;
    }

    /**
     * pathTransformer is filled from the parameter unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider9(MainActivity mainActivity, Lazy cameraViewModelProvider9) {
        mainActivity.pathTransformer = cameraViewModelProvider9;
    }

    /**
     * pathProvider holds the Lazy until the activity asks for the value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider10(MainActivity mainActivity, Lazy cameraViewModelProvider10) {
        mainActivity.pathProvider = cameraViewModelProvider10;
    }

    /**
     * Assigns lifecycleObserverProvider; no setter here reads another's field, so their order does
     * not matter.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider11(MainActivity mainActivity, Lazy cameraViewModelProvider11) {
        mainActivity.lifecycleObserverProvider = cameraViewModelProvider11;
    }

    /**
     * Unlike the Lazy setters, this stores a live FragmentNavigator, which already exists when the
     * injection runs.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectFragmentNavigator(MainActivity mainActivity, FragmentNavigator fragmentNavigator) {
        mainActivity.fragmentNavigator = fragmentNavigator;
    }

    /**
     * editedFileModel keeps the Lazy unresolved.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider12(MainActivity mainActivity, Lazy cameraViewModelProvider12) {
        mainActivity.editedFileModel = cameraViewModelProvider12;
    }

    /**
     * Writes cameraUploadPrompt; a repeated call overwrites it.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider13(MainActivity mainActivity, Lazy cameraViewModelProvider13) {
        mainActivity.cameraUploadPrompt = cameraViewModelProvider13;
    }

    /**
     * navigationStateHolder holds a deferred value; its object is built on the first get().
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider14(MainActivity mainActivity, Lazy cameraViewModelProvider14) {
        mainActivity.navigationStateHolder = cameraViewModelProvider14;
    }

    /**
     * screenController receives the Lazy without any null check.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider15(MainActivity mainActivity, Lazy cameraViewModelProvider15) {
        mainActivity.screenController = cameraViewModelProvider15;
    }

    /**
     * Stores the Lazy for preferenceSettingsManager; nothing is built at injection time.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider16(MainActivity mainActivity, Lazy cameraViewModelProvider16) {
        mainActivity.preferenceSettingsManager = cameraViewModelProvider16;
    }

    /**
     * viewModelFactory is filled with the Lazy, not with a factory instance.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider17(MainActivity mainActivity, Lazy cameraViewModelProvider17) {
        mainActivity.viewModelFactory = cameraViewModelProvider17;
    }

    /**
     * Writes userReview, deferred until first use.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider18(MainActivity mainActivity, Lazy cameraViewModelProvider18) {
        mainActivity.userReview = cameraViewModelProvider18;
    }

    /**
     * inAppUpdateController keeps the Lazy as given.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider19(MainActivity mainActivity, Lazy cameraViewModelProvider19) {
        mainActivity.inAppUpdateController = cameraViewModelProvider19;
    }

    /**
     * Assigns drateRelNavigator from the Lazy argument.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider20(MainActivity mainActivity, Lazy cameraViewModelProvider20) {
        mainActivity.drateRelNavigator = cameraViewModelProvider20;
    }

    /**
     * memoryStateMonitor holds a deferred value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider21(MainActivity mainActivity, Lazy cameraViewModelProvider21) {
        mainActivity.memoryStateMonitor = cameraViewModelProvider21;
    }

    /**
     * dateFormatHelper receives the Lazy unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider22(MainActivity mainActivity, Lazy cameraViewModelProvider22) {
        mainActivity.dateFormatHelper = cameraViewModelProvider22;
    }

    /**
     * Writes sharingProvider; replaced if this is called again.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider23(MainActivity mainActivity, Lazy cameraViewModelProvider23) {
        mainActivity.sharingProvider = cameraViewModelProvider23;
    }

    /**
     * audioPlayer stores the Lazy; the player object is built only when get() is first called.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider24(MainActivity mainActivity, Lazy cameraViewModelProvider24) {
        mainActivity.audioPlayer = cameraViewModelProvider24;
    }

    /**
     * Direct instance, not a Lazy: the PoolCache exists before it reaches the poolCache field.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectPoolCache(MainActivity mainActivity, PoolCache poolCache) {
        mainActivity.poolCache = poolCache;
    }

    /**
     * logoutUseCase stays unresolved until the activity calls get().
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider25(MainActivity mainActivity, Lazy cameraViewModelProvider25) {
        mainActivity.logoutUseCase = cameraViewModelProvider25;
    }

    /**
     * Writes permissionRequester from the Lazy argument.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider26(MainActivity mainActivity, Lazy cameraViewModelProvider26) {
        mainActivity.permissionRequester = cameraViewModelProvider26;
    }

    /**
     * The AutoUploadPromptDialog instance goes into the field named activityTracker; it is stored
     * directly, not deferred.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectAutoUploadPromptDialog(MainActivity mainActivity, AutoUploadPromptDialog autoUploadPromptDialog) {
        mainActivity.activityTracker = autoUploadPromptDialog;
    }

    /**
     * cameraUploadActivationController keeps the Lazy as passed.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider27(MainActivity mainActivity, Lazy cameraViewModelProvider27) {
        mainActivity.cameraUploadActivationController = cameraViewModelProvider27;
    }

    /**
     * Assigns renmeBexObservableFactory.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider28(MainActivity mainActivity, Lazy cameraViewModelProvider28) {
        mainActivity.renmeBexObservableFactory = cameraViewModelProvider28;
    }

    /**
     * connectionAvailability holds a deferred value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider29(MainActivity mainActivity, Lazy cameraViewModelProvider29) {
        mainActivity.connectionAvailability = cameraViewModelProvider29;
    }

    /**
     * navigationStateHolderPair receives the Lazy unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider30(MainActivity mainActivity, Lazy cameraViewModelProvider30) {
        mainActivity.navigationStateHolderPair = cameraViewModelProvider30;
    }

    /**
     * Writes uploadEventsBus without resolving it.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider31(MainActivity mainActivity, Lazy cameraViewModelProvider31) {
        mainActivity.uploadEventsBus = cameraViewModelProvider31;
    }

    /**
     * requestBuilderProvider is filled from the Lazy argument.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider32(MainActivity mainActivity, Lazy cameraViewModelProvider32) {
        mainActivity.requestBuilderProvider = cameraViewModelProvider32;
    }

    /**
     * screenQuery stores the Lazy as given.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider33(MainActivity mainActivity, Lazy cameraViewModelProvider33) {
        mainActivity.screenQuery = cameraViewModelProvider33;
    }

    /**
     * Assigns taltafenInfoLoader.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider34(MainActivity mainActivity, Lazy cameraViewModelProvider34) {
        mainActivity.taltafenInfoLoader = cameraViewModelProvider34;
    }

    /**
     * dimensionsProvider holds a deferred value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider35(MainActivity mainActivity, Lazy cameraViewModelProvider35) {
        mainActivity.dimensionsProvider = cameraViewModelProvider35;
    }

    /**
     * sessionHost receives the Lazy without a null check.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider36(MainActivity mainActivity, Lazy cameraViewModelProvider36) {
        mainActivity.sessionHost = cameraViewModelProvider36;
    }

    /**
     * Writes storageController, built only on first get().
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider37(MainActivity mainActivity, Lazy cameraViewModelProvider37) {
        mainActivity.storageController = cameraViewModelProvider37;
    }

    /**
     * The field named lifecycle receives a Lazy, not a lifecycle object.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider38(MainActivity mainActivity, Lazy cameraViewModelProvider38) {
        mainActivity.lifecycle = cameraViewModelProvider38;
    }

    /**
     * backupStatusProvider keeps the Lazy unresolved.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider39(MainActivity mainActivity, Lazy cameraViewModelProvider39) {
        mainActivity.backupStatusProvider = cameraViewModelProvider39;
    }

    /**
     * Assigns mediaAccessController from the Lazy.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider40(MainActivity mainActivity, Lazy cameraViewModelProvider40) {
        mainActivity.mediaAccessController = cameraViewModelProvider40;
    }

    /**
     * Stores the EncryptionMessagePresenter instance directly, in the field named lifecycleBinder.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectEncryptionMessagePresenter(MainActivity mainActivity, EncryptionMessagePresenter encryptionMessagePresenter) {
        mainActivity.lifecycleBinder = encryptionMessagePresenter;
    }

    /**
     * deleteBrokenFilesScheduler holds the Lazy until it is first used.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider41(MainActivity mainActivity, Lazy cameraViewModelProvider41) {
        mainActivity.deleteBrokenFilesScheduler = cameraViewModelProvider41;
    }

    /**
     * Writes encryptionManager as a deferred value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider42(MainActivity mainActivity, Lazy cameraViewModelProvider42) {
        mainActivity.encryptionManager = cameraViewModelProvider42;
    }

    /**
     * migrationRunner receives the Lazy unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider43(MainActivity mainActivity, Lazy cameraViewModelProvider43) {
        mainActivity.migrationRunner = cameraViewModelProvider43;
    }

    /**
     * navigationViewFactory stores the Lazy as given.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider44(MainActivity mainActivity, Lazy cameraViewModelProvider44) {
        mainActivity.navigationViewFactory = cameraViewModelProvider44;
    }

    /**
     * Assigns permissionManager from the Lazy argument.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider45(MainActivity mainActivity, Lazy cameraViewModelProvider45) {
        mainActivity.permissionManager = cameraViewModelProvider45;
    }

    /**
     * A ready FileProcessingManager instance, stored without deferral.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectFileProcessingManager(MainActivity mainActivity, FileProcessingManager fileProcessingManager) {
        mainActivity.fileProcessingManager = fileProcessingManager;
    }

    /**
     * autoUploadPolicy holds a deferred value.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider46(MainActivity mainActivity, Lazy cameraViewModelProvider46) {
        mainActivity.autoUploadPolicy = cameraViewModelProvider46;
    }

    /**
     * startupTask keeps the Lazy unresolved until get().
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider47(MainActivity mainActivity, Lazy cameraViewModelProvider47) {
        mainActivity.startupTask = cameraViewModelProvider47;
    }

    /**
     * messagePresenter is the last Lazy setter; like the others, it stores its argument unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider48(MainActivity mainActivity, Lazy cameraViewModelProvider48) {
        mainActivity.messagePresenter = cameraViewModelProvider48;
    }

}
