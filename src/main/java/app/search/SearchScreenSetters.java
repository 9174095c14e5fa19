/*
 * Static setters that each assign one field of a SearchContentFragment directly, with no null
 * check and no other side effect. The field written is the one named by the setter's parameter;
 * only setTimeSource's name matches its field.
 */
package app.search;

import javax.inject.Provider;

import app.crypto.EncryptionManager;
import app.download5.UploadEditedFileModel;
import app.encryption.EncryptionMessagePresenter;
import app.messages.MessagePresenter;
import app.di3.ActivityViewModelFactory;
import app.sync3.SyncController;

import autoupload2.AutoUploadScheduler;

import availability.NetworkAvailability;

import camera.CameraViewModelProvider;

import com.belnonex.evmelix.views.search.SearchHistoryModel;

import factory.PermissionsController;

import navigation.SearchScreenNavigationViewFactory;

import settings.keys.PathProvider;

public abstract class SearchScreenSetters {

    /**
     * Writes timeSource from the AutoUploadScheduler argument.
     */
    public static void setTimeSource(final SearchContentFragment fragment,
            final AutoUploadScheduler timeSource) {
        fragment.timeSource = timeSource;
    }

    /**
     * Stores the Provider itself, untyped, in cachedRemoteFileMgrProvider; no value is taken from
     * it here.
     */
    public static void setDispatcherProvider(final SearchContentFragment fragment,
            final Provider cachedRemoteFileMgrProvider) {
        fragment.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    }

    /**
     * A CameraViewModelProvider goes into dateUtils. The same type also fills galleroController
     * and userReview, so pick the setter by field, not by type.
     */
    public static void setLogger(final SearchContentFragment fragment,
            final CameraViewModelProvider dateUtils) {
        fragment.dateUtils = dateUtils;
    }

    /**
     * Writes encryptionKeyImportStateHandler from the EncryptionMessagePresenter argument.
     */
    public static void setConfig(final SearchContentFragment fragment,
            final EncryptionMessagePresenter encryptionKeyImportStateHandler) {
        fragment.encryptionKeyImportStateHandler = encryptionKeyImportStateHandler;
    }

    /**
     * Writes encryptionManager.
     */
    public static void setNavigator(final SearchContentFragment fragment,
            final EncryptionManager encryptionManager) {
        fragment.encryptionManager = encryptionManager;
    }

    /**
     * Writes messageBuilderWrapper from the MessagePresenter argument.
     */
    public static void setPreferences(final SearchContentFragment fragment,
            final MessagePresenter messageBuilderWrapper) {
        fragment.messageBuilderWrapper = messageBuilderWrapper;
    }

    /**
     * Two fields take NetworkAvailability: this one sets networkAvailability and setFileStore sets
     * galleroFeatureAvailability.
     */
    public static void setCache(final SearchContentFragment fragment,
            final NetworkAvailability networkAvailability) {
        fragment.networkAvailability = networkAvailability;
    }

    /**
     * Writes pathProvider.
     */
    public static void setPolicy(final SearchContentFragment fragment,
            final PathProvider pathProvider) {
        fragment.pathProvider = pathProvider;
    }

    /**
     * Writes permissionsController.
     */
    public static void setSearchPresenter(final SearchContentFragment fragment,
            final PermissionsController permissionsController) {
        fragment.permissionsController = permissionsController;
    }

    /**
     * Second of the three CameraViewModelProvider setters; it writes galleroController.
     */
    public static void setAnalytics(final SearchContentFragment fragment,
            final CameraViewModelProvider galleroController) {
        fragment.galleroController = galleroController;
    }

    /**
     * Writes galleroFeatureAvailability.
     */
    public static void setFileStore(final SearchContentFragment fragment,
            final NetworkAvailability galleroFeatureAvailability) {
        fragment.galleroFeatureAvailability = galleroFeatureAvailability;
    }

    /**
     * The SyncController is stored as galleroInitializer.
     */
    public static void setSelection(final SearchContentFragment fragment,
            final SyncController galleroInitializer) {
        fragment.galleroInitializer = galleroInitializer;
    }

    /**
     * Writes searchHistoryModel.
     */
    public static void setSearchResults(final SearchContentFragment fragment,
            final SearchHistoryModel searchHistoryModel) {
        fragment.searchHistoryModel = searchHistoryModel;
    }

    /**
     * Writes searchScreenNavigationViewFactory.
     */
    public static void setViewBinder(final SearchContentFragment fragment,
            final SearchScreenNavigationViewFactory searchScreenNavigationViewFactory) {
        fragment.searchScreenNavigationViewFactory = searchScreenNavigationViewFactory;
    }

    /**
     * Writes uploadEditedFileModel.
     */
    public static void setSubscriptions(final SearchContentFragment fragment,
            final UploadEditedFileModel uploadEditedFileModel) {
        fragment.uploadEditedFileModel = uploadEditedFileModel;
    }

    /**
     * Third CameraViewModelProvider setter; it writes userReview.
     */
    public static void setTracker(final SearchContentFragment fragment,
            final CameraViewModelProvider userReview) {
        fragment.userReview = userReview;
    }

    /**
     * Writes viewModelFactory from the ActivityViewModelFactory argument.
     */
    public static void setLocalization(final SearchContentFragment fragment,
            final ActivityViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
