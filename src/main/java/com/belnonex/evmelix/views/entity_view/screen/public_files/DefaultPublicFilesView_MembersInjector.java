/*
 * Fills the injectable fields of a DefaultPublicFilesView from sixteen javax.inject providers. The
 * providers are stored when the injector is built, through the constructor or the static create
 * factory, and none of them is asked for a value until injectMembers runs. injectMembers takes one
 * value from each provider in a fixed order and passes it to a matching static setter, which
 * assigns one non-private field of the view. The QuickTourCleaner alone is passed as a dagger
 * Lazy, so it is built only when the view first asks for it. The static setters do not depend on
 * the stored providers and can also be called on their own to set a single field.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds only the providers and no per-view state, so one injector can fill any number of views one
 * after another.
 */
public final class DefaultPublicFilesView_MembersInjector implements MembersInjector<DefaultPublicFilesView> {

    /**
     * Each field is a source rather than a value: every get call may return a fresh object or a
     * shared one, depending on how the provider was bound.
     */
    private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

    private final Provider<UploadMessageManager> uploadMessageManagerProvider;

    private final Provider<ChromecastModel> chromecastModelProvider;

    private final Provider<Upload> uploadProvider;

    private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

    private final Provider<Availability> networkAvailabilityProvider;

    private final Provider<EvmelixPathProvider> pathProvider;

    /**
     * Has the same Availability type as the network and license providers. Only its position in
     * the constructor's argument list decides which qualified binding ends up in this field.
     */
    private final Provider<Availability> galleroFeatureAvailabilityProvider;

    private final Provider<Availability> galleroLicenseAvailabilityProvider;

    private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;

    private final Provider<RemotePermissionManager> remotePermissionManagerProvider;

    private final Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<PublicEntityViewEventTracker> entityViewEventTrackerProvider;

    /**
     * Stored as a plain provider but wrapped into a Lazy at injection time instead of being
     * resolved there, unlike the fifteen others.
     */
    private final Provider<QuickTourCleaner> qtCleanerProvider;

    private final Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider;

    /**
     * Only stores the references and calls no provider, so building the injector never constructs
     * any dependency. A null provider is accepted here and only fails later, inside injectMembers.
     */
    public DefaultPublicFilesView_MembersInjector(Provider<MessageBuilderFactory> messageBuilderFactoryProvider, Provider<UploadMessageManager> uploadMessageManagerProvider, Provider<ChromecastModel> chromecastModelProvider, Provider<Upload> uploadProvider, Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<Availability> networkAvailabilityProvider, Provider<EvmelixPathProvider> pathProvider, Provider<Availability> galleroFeatureAvailabilityProvider, Provider<Availability> galleroLicenseAvailabilityProvider, Provider<FolderPermissionLoader> folderPermissionLoaderProvider, Provider<RemotePermissionManager> remotePermissionManagerProvider, Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider, Provider<Logger> loggerProvider, Provider<PublicEntityViewEventTracker> entityViewEventTrackerProvider, Provider<QuickTourCleaner> qtCleanerProvider, Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
        this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
        this.uploadMessageManagerProvider = uploadMessageManagerProvider;
        this.chromecastModelProvider = chromecastModelProvider;
        this.uploadProvider = uploadProvider;
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.pathProvider = pathProvider;
        this.galleroFeatureAvailabilityProvider = galleroFeatureAvailabilityProvider;
        this.galleroLicenseAvailabilityProvider = galleroLicenseAvailabilityProvider;
        this.folderPermissionLoaderProvider = folderPermissionLoaderProvider;
        this.remotePermissionManagerProvider = remotePermissionManagerProvider;
        this.uploadExceptionTransformationProvider = uploadExceptionTransformationProvider;
        this.loggerProvider = loggerProvider;
        this.entityViewEventTrackerProvider = entityViewEventTrackerProvider;
        this.qtCleanerProvider = qtCleanerProvider;
        this.swipeToRefreshListenerProvider = swipeToRefreshListenerProvider;
    }

    /**
     * Static factory equivalent to the constructor. It returns the injector under its
     * MembersInjector interface, so callers depend only on that type.
     */
    public static MembersInjector<DefaultPublicFilesView> create(Provider<MessageBuilderFactory> messageBuilderFactoryProvider, Provider<UploadMessageManager> uploadMessageManagerProvider, Provider<ChromecastModel> chromecastModelProvider, Provider<Upload> uploadProvider, Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<Availability> networkAvailabilityProvider, Provider<EvmelixPathProvider> pathProvider, Provider<Availability> galleroFeatureAvailabilityProvider, Provider<Availability> galleroLicenseAvailabilityProvider, Provider<FolderPermissionLoader> folderPermissionLoaderProvider, Provider<RemotePermissionManager> remotePermissionManagerProvider, Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider, Provider<Logger> loggerProvider, Provider<PublicEntityViewEventTracker> entityViewEventTrackerProvider, Provider<QuickTourCleaner> qtCleanerProvider, Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider) {
        return new DefaultPublicFilesView_MembersInjector(messageBuilderFactoryProvider, uploadMessageManagerProvider, chromecastModelProvider, uploadProvider, filesLoadingModelProvider, networkAvailabilityProvider, pathProvider, galleroFeatureAvailabilityProvider, galleroLicenseAvailabilityProvider, folderPermissionLoaderProvider, remotePermissionManagerProvider, uploadExceptionTransformationProvider, loggerProvider, entityViewEventTrackerProvider, qtCleanerProvider, swipeToRefreshListenerProvider);
    }

    /**
     * Calls get on each eager provider once per view, so an unscoped binding gives every injected
     * view its own object. Fields are set in the listed order. If a provider throws, the fields
     * set before it stay assigned and the rest stay at their previous values.
     */
    @Override
    public void injectMembers(DefaultPublicFilesView instance) {
        injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
        injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
        injectChromecastModel(instance, chromecastModelProvider.get());
        injectUpload(instance, uploadProvider.get());
        injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
        // Three Availability providers (network, Gallero feature, Gallero license) share one type
        // and differ only by qualifier. Mixing up their argument order compiles fine but injects
        // the wrong availability into the field.
        injectNetworkAvailability(instance, networkAvailabilityProvider.get());
        injectPathProvider(instance, pathProvider.get());
        injectGalleroFeatureAvailability(instance, galleroFeatureAvailabilityProvider.get());
        injectGalleroLicenseAvailability(instance, galleroLicenseAvailabilityProvider.get());
        injectFolderPermissionLoader(instance, folderPermissionLoaderProvider.get());
        injectRemotePermissionManager(instance, remotePermissionManagerProvider.get());
        injectUploadExceptionTransformation(instance, uploadExceptionTransformationProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectEntityViewEventTracker(instance, entityViewEventTrackerProvider.get());
        // DoubleCheck.lazy delays the first get on the cleaner provider until the view calls get
        // on the Lazy. It then returns that same instance on every later call, and it locks so
        // that concurrent first calls still build only one.
        injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
        injectSwipeToRefreshListener(instance, swipeToRefreshListenerProvider.get());
    }

    /**
     * The SnackBarMessage qualifier on this setter records which MessageBuilderFactory binding the
     * field expects. The setter itself assigns whatever it is given.
     */
    @SnackBarMessage
    public static void injectMessageBuilderFactory(DefaultPublicFilesView instance, MessageBuilderFactory messageBuilderFactory) {
        instance.messageBuilderFactory = messageBuilderFactory;
    }

    /**
     * Like every setter here, this one writes the field directly with no null check. A null
     * argument leaves the view holding null, and the failure shows up only when the view uses that
     * field.
     */
    public static void injectUploadMessageManager(DefaultPublicFilesView instance, UploadMessageManager uploadMessageManager) {
        instance.uploadMessageManager = uploadMessageManager;
    }

    public static void injectChromecastModel(DefaultPublicFilesView instance, ChromecastModel chromecastModel) {
        instance.chromecastModel = chromecastModel;
    }

    public static void injectUpload(DefaultPublicFilesView instance, Upload upload) {
        instance.upload = upload;
    }

    public static void injectFilesLoadingModel(DefaultPublicFilesView instance, FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
        instance.filesLoadingModel = filesLoadingModel;
    }

    /**
     * Marks the expected binding as the Network-qualified Availability, so it is kept apart from
     * the two Gallero ones.
     */
    @Network
    public static void injectNetworkAvailability(DefaultPublicFilesView instance, Availability networkAvailability) {
        instance.networkAvailability = networkAvailability;
    }

    public static void injectPathProvider(DefaultPublicFilesView instance, EvmelixPathProvider pathProvider) {
        instance.pathProvider = pathProvider;
    }

    /**
     * Gallero qualifier: this field takes the feature availability, not the license one assigned
     * just below.
     */
    @Gallero
    public static void injectGalleroFeatureAvailability(DefaultPublicFilesView instance, Availability galleroFeatureAvailability) {
        instance.galleroFeatureAvailability = galleroFeatureAvailability;
    }

    /**
     * GalleroLicense qualifier: this field takes the license availability, which shares its type
     * with the feature availability above.
     */
    @GalleroLicense
    public static void injectGalleroLicenseAvailability(DefaultPublicFilesView instance, Availability galleroLicenseAvailability) {
        instance.galleroLicenseAvailability = galleroLicenseAvailability;
    }

    public static void injectFolderPermissionLoader(DefaultPublicFilesView instance, FolderPermissionLoader folderPermissionLoader) {
        instance.folderPermissionLoader = folderPermissionLoader;
    }

    public static void injectRemotePermissionManager(DefaultPublicFilesView instance, RemotePermissionManager remotePermissionManager) {
        instance.remotePermissionManager = remotePermissionManager;
    }

    public static void injectUploadExceptionTransformation(DefaultPublicFilesView instance, UploadExceptionTransformation uploadExceptionTransformation) {
        instance.uploadExceptionTransformation = uploadExceptionTransformation;
    }

    public static void injectLogger(DefaultPublicFilesView instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectEntityViewEventTracker(DefaultPublicFilesView instance, PublicEntityViewEventTracker entityViewEventTracker) {
        instance.entityViewEventTracker = entityViewEventTracker;
    }

    /**
     * Stores the Lazy wrapper itself. The view must call get on it to obtain the cleaner, and the
     * first such call is what builds it.
     */
    public static void injectQtCleaner(DefaultPublicFilesView instance, Lazy<QuickTourCleaner> qtCleaner) {
        instance.qtCleaner = qtCleaner;
    }

    /**
     * Assigned last in injectMembers, after every other field, including the Lazy cleaner, has
     * been set.
     */
    public static void injectSwipeToRefreshListener(DefaultPublicFilesView instance, SwipeToRefreshListener swipeToRefreshListener) {
        instance.swipeToRefreshListener = swipeToRefreshListener;
    }
}
