/*
 * Fills the dependency fields of a PagedPublicFilesView that already exists, as a Dagger
 * MembersInjector. The seventeen providers are captured once at construction. Each injectMembers
 * call then asks every provider for a value and hands it to a matching static setter, which writes
 * straight into one field of the view. The static setters can also be called on their own to set a
 * single field. The view's fields stay null until injectMembers has run, so the view must not use
 * them before that point.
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
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds no state besides the providers, so one injector can serve any number of
 * views, and nothing ties it to a single view instance.
 */
public final class PagedPublicFilesView_MembersInjector implements MembersInjector<PagedPublicFilesView> {
    /**
     * Each provider field is read only in injectMembers, where get() is called once per injected
     * view. Whether views share an instance or receive fresh ones depends on how the provider
     * itself was bound, not on this class.
     */
    private final Provider<QuickTourLoadingListener> quickTourLoadingListenerProvider;
    private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;
    private final Provider<UploadMessageManager> uploadMessageManagerProvider;
    private final Provider<ChromecastModel> chromecastModelProvider;
    private final Provider<Upload> uploadProvider;
    private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;
    private final Provider<Availability> networkAvailabilityProvider;
    private final Provider<EvmelixPathProvider> pathProvider;
    private final Provider<Availability> galleroFeatureAvailabilityProvider;
    private final Provider<Availability> galleroLicenseAvailabilityProvider;
    private final Provider<FolderPermissionLoader> folderPermissionLoaderProvider;
    private final Provider<RemotePermissionManager> remotePermissionManagerProvider;
    private final Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<PublicEntityViewEventTracker> entityViewEventTrackerProvider;
    private final Provider<QuickTourLoadingEventSubscriber> quickTourLoadingEventSubscriberProvider;
    private final Provider<SwipeToRefreshListener> swipeToRefreshListenerProvider;

    /**
     * Argument order is positional and must match the field order. Three parameters share the type
     * Provider<Availability> (network, gallero feature, gallero license), so swapping provider7,
     * provider9 or provider10 still compiles but wires the wrong availability check.
     */
    public PagedPublicFilesView_MembersInjector(Provider<QuickTourLoadingListener> provider, Provider<MessageBuilderFactory> provider2, Provider<UploadMessageManager> provider3, Provider<ChromecastModel> provider4, Provider<Upload> provider5, Provider<FilesLoadingModel<ProgressDisplayViewService>> provider6, Provider<Availability> provider7, Provider<EvmelixPathProvider> provider8, Provider<Availability> provider9, Provider<Availability> provider10, Provider<FolderPermissionLoader> provider11, Provider<RemotePermissionManager> provider12, Provider<UploadExceptionTransformation> provider13, Provider<Logger> provider14, Provider<PublicEntityViewEventTracker> provider15, Provider<QuickTourLoadingEventSubscriber> provider16, Provider<SwipeToRefreshListener> provider17) {
        this.quickTourLoadingListenerProvider = provider;
        this.messageBuilderFactoryProvider = provider2;
        this.uploadMessageManagerProvider = provider3;
        this.chromecastModelProvider = provider4;
        this.uploadProvider = provider5;
        this.filesLoadingModelProvider = provider6;
        this.networkAvailabilityProvider = provider7;
        this.pathProvider = provider8;
        this.galleroFeatureAvailabilityProvider = provider9;
        this.galleroLicenseAvailabilityProvider = provider10;
        this.folderPermissionLoaderProvider = provider11;
        this.remotePermissionManagerProvider = provider12;
        this.uploadExceptionTransformationProvider = provider13;
        this.loggerProvider = provider14;
        this.entityViewEventTrackerProvider = provider15;
        this.quickTourLoadingEventSubscriberProvider = provider16;
        this.swipeToRefreshListenerProvider = provider17;
    }

    /**
     * Static entry point that forwards all seventeen providers unchanged to the constructor and
     * returns the result typed as the MembersInjector interface. The same positional order rule
     * applies, so a change to the parameter list must be mirrored in the constructor and in every
     * caller.
     */
    public static MembersInjector<PagedPublicFilesView> create(Provider<QuickTourLoadingListener> provider, Provider<MessageBuilderFactory> provider2, Provider<UploadMessageManager> provider3, Provider<ChromecastModel> provider4, Provider<Upload> provider5, Provider<FilesLoadingModel<ProgressDisplayViewService>> provider6, Provider<Availability> provider7, Provider<EvmelixPathProvider> provider8, Provider<Availability> provider9, Provider<Availability> provider10, Provider<FolderPermissionLoader> provider11, Provider<RemotePermissionManager> provider12, Provider<UploadExceptionTransformation> provider13, Provider<Logger> provider14, Provider<PublicEntityViewEventTracker> provider15, Provider<QuickTourLoadingEventSubscriber> provider16, Provider<SwipeToRefreshListener> provider17) {
        return new PagedPublicFilesView_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Sets the fields in a fixed order, one provider at a time. No setter reads another field, so
     * the order carries no dependency between them. If any get() throws, the call stops there and
     * every later field keeps its previous value, which is null on a fresh view. A null view fails
     * with a NullPointerException in the first setter, after only the first provider has been
     * asked.
     */
    @Override
    public void injectMembers(PagedPublicFilesView pagedPublicFilesView) {
        injectQuickTourLoadingListener(pagedPublicFilesView, this.quickTourLoadingListenerProvider.get());
        injectMessageBuilderFactory(pagedPublicFilesView, this.messageBuilderFactoryProvider.get());
        injectUploadMessageManager(pagedPublicFilesView, this.uploadMessageManagerProvider.get());
        injectChromecastModel(pagedPublicFilesView, this.chromecastModelProvider.get());
        injectUpload(pagedPublicFilesView, this.uploadProvider.get());
        injectFilesLoadingModel(pagedPublicFilesView, this.filesLoadingModelProvider.get());
        // The network Availability goes into networkAvailability. The two gallero Availability
        // values below go into separate fields, and their qualifiers are what tell the three
        // apart.
        injectNetworkAvailability(pagedPublicFilesView, this.networkAvailabilityProvider.get());
        // get() runs on the injector's own pathProvider field, a javax Provider, and the result is
        // an EvmelixPathProvider stored in the view's field of the same name.
        injectPathProvider(pagedPublicFilesView, this.pathProvider.get());
        injectGalleroFeatureAvailability(pagedPublicFilesView, this.galleroFeatureAvailabilityProvider.get());
        injectGalleroLicenseAvailability(pagedPublicFilesView, this.galleroLicenseAvailabilityProvider.get());
        injectFolderPermissionLoader(pagedPublicFilesView, this.folderPermissionLoaderProvider.get());
        injectRemotePermissionManager(pagedPublicFilesView, this.remotePermissionManagerProvider.get());
        injectUploadExceptionTransformation(pagedPublicFilesView, this.uploadExceptionTransformationProvider.get());
        injectLogger(pagedPublicFilesView, this.loggerProvider.get());
        injectEntityViewEventTracker(pagedPublicFilesView, this.entityViewEventTrackerProvider.get());
        injectQuickTourLoadingEventSubscriber(pagedPublicFilesView, this.quickTourLoadingEventSubscriberProvider.get());
        injectSwipeToRefreshListener(pagedPublicFilesView, this.swipeToRefreshListenerProvider.get());
    }

    /**
     * Each static inject method is a single field write with no null check, so passing null stores
     * null in the view. The written field must be visible from this package, which means
     * package-private or wider, for the assignment to compile.
     */
    public static void injectQuickTourLoadingListener(PagedPublicFilesView pagedPublicFilesView, QuickTourLoadingListener quickTourLoadingListener) {
        pagedPublicFilesView.quickTourLoadingListener = quickTourLoadingListener;
    }

    @SnackBarMessage
    public static void injectMessageBuilderFactory(PagedPublicFilesView pagedPublicFilesView, MessageBuilderFactory messageBuilderFactory) {
        pagedPublicFilesView.messageBuilderFactory = messageBuilderFactory;
    }

    public static void injectUploadMessageManager(PagedPublicFilesView pagedPublicFilesView, UploadMessageManager uploadMessageManager) {
        pagedPublicFilesView.uploadMessageManager = uploadMessageManager;
    }

    public static void injectChromecastModel(PagedPublicFilesView pagedPublicFilesView, ChromecastModel chromecastModel) {
        pagedPublicFilesView.chromecastModel = chromecastModel;
    }

    public static void injectUpload(PagedPublicFilesView pagedPublicFilesView, Upload upload) {
        pagedPublicFilesView.upload = upload;
    }

    /**
     * The provider field has the same generic type, FilesLoadingModel<ProgressDisplayViewService>,
     * so a loading model with any other type argument will not compile here.
     */
    public static void injectFilesLoadingModel(PagedPublicFilesView pagedPublicFilesView, FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
        pagedPublicFilesView.filesLoadingModel = filesLoadingModel;
    }

    @Network
    public static void injectNetworkAvailability(PagedPublicFilesView pagedPublicFilesView, Availability availability) {
        pagedPublicFilesView.networkAvailability = availability;
    }

    public static void injectPathProvider(PagedPublicFilesView pagedPublicFilesView, EvmelixPathProvider evmelixPathProvider) {
        pagedPublicFilesView.pathProvider = evmelixPathProvider;
    }

    /**
     * Qualifier that selects the gallero feature Availability. It must stay distinct from the
     * license one below, because both setters take the plain Availability type.
     */
    @Gallero
    public static void injectGalleroFeatureAvailability(PagedPublicFilesView pagedPublicFilesView, Availability availability) {
        pagedPublicFilesView.galleroFeatureAvailability = availability;
    }

    /**
     * Qualifier that selects the gallero license Availability. Without it, this binding would
     * collide with the other Availability bindings.
     */
    @GalleroLicense
    public static void injectGalleroLicenseAvailability(PagedPublicFilesView pagedPublicFilesView, Availability availability) {
        pagedPublicFilesView.galleroLicenseAvailability = availability;
    }

    public static void injectFolderPermissionLoader(PagedPublicFilesView pagedPublicFilesView, FolderPermissionLoader folderPermissionLoader) {
        pagedPublicFilesView.folderPermissionLoader = folderPermissionLoader;
    }

    public static void injectRemotePermissionManager(PagedPublicFilesView pagedPublicFilesView, RemotePermissionManager remotePermissionManager) {
        pagedPublicFilesView.remotePermissionManager = remotePermissionManager;
    }

    public static void injectUploadExceptionTransformation(PagedPublicFilesView pagedPublicFilesView, UploadExceptionTransformation uploadExceptionTransformation) {
        pagedPublicFilesView.uploadExceptionTransformation = uploadExceptionTransformation;
    }

    public static void injectLogger(PagedPublicFilesView pagedPublicFilesView, Logger logger) {
        pagedPublicFilesView.logger = logger;
    }

    /**
     * Stores the tracker type that PublicEntityViewEventTracker_Factory builds. The view receives
     * whatever instance the bound provider returns.
     */
    public static void injectEntityViewEventTracker(PagedPublicFilesView pagedPublicFilesView, PublicEntityViewEventTracker publicEntityViewEventTracker) {
        pagedPublicFilesView.entityViewEventTracker = publicEntityViewEventTracker;
    }

    public static void injectQuickTourLoadingEventSubscriber(PagedPublicFilesView pagedPublicFilesView, QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber) {
        pagedPublicFilesView.quickTourLoadingEventSubscriber = quickTourLoadingEventSubscriber;
    }

    /**
     * This is the last field set by injectMembers. If it holds a value after injection, every
     * earlier provider's get() returned without throwing.
     */
    public static void injectSwipeToRefreshListener(PagedPublicFilesView pagedPublicFilesView, SwipeToRefreshListener swipeToRefreshListener) {
        pagedPublicFilesView.swipeToRefreshListener = swipeToRefreshListener;
    }
}
