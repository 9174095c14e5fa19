/*
 * Static member-injection helpers, each of which assigns one dependency to one field of a
 * WidgetHelperActivity. A caller must run them on the activity before the activity reads those
 * fields. Several take a dagger Lazy, so that dependency is built only when the activity first
 * calls get() on it. The helpers are independent, so their order does not matter. The field names
 * do not always match the parameter types.
 */
package app.widget.importer;

import app.files.ui.UriResolver;
import app.remote.api.PeekableWriter;

import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity;

import factory.PermissionsController;

import dagger.Lazy;

public abstract class WidgetInjector {
    /**
     * Several fields share the Lazy type, so passing the wrong provider still compiles.
     */
    public static void injectCheckCameraPermissionAndScan(WidgetHelperActivity widgetHelperActivity, Lazy checkCameraPermissionAndScan) {
        widgetHelperActivity.checkCameraPermissionAndScan = checkCameraPermissionAndScan;
    }

    /**
     * The UriResolver is stored in the field named entityProviderFactory.
     */
    public static void injectEntityProviderFactory(WidgetHelperActivity widgetHelperActivity, UriResolver uriResolver) {
        widgetHelperActivity.entityProviderFactory = uriResolver;
    }

    public static void injectEventTracker(WidgetHelperActivity widgetHelperActivity, Lazy eventTracker) {
        widgetHelperActivity.eventTracker = eventTracker;
    }

    /**
     * Stores the CallbackFactory the activity uses for filesPickedCallbackFactory.
     */
    public static void injectFilesPickedCallbackFactory(WidgetHelperActivity widgetHelperActivity, CallbackFactory callbackFactory) {
        widgetHelperActivity.filesPickedCallbackFactory = callbackFactory;
    }

    public static void injectMessageComponents(WidgetHelperActivity widgetHelperActivity, Lazy messageComponents) {
        widgetHelperActivity.messageComponents = messageComponents;
    }

    public static void injectPermissionsController(WidgetHelperActivity widgetHelperActivity, PermissionsController permissionsController) {
        widgetHelperActivity.permissionsController = permissionsController;
    }

    /**
     * The PeekableWriter is stored in the field named remoteTargetOperationsParamsRepository.
     */
    public static void injectRemoteTargetOperationsParamsRepository(WidgetHelperActivity widgetHelperActivity, PeekableWriter peekableWriter) {
        widgetHelperActivity.remoteTargetOperationsParamsRepository = peekableWriter;
    }

    public static void injectUpload(WidgetHelperActivity widgetHelperActivity, Lazy upload) {
        widgetHelperActivity.upload = upload;
    }

    /**
     * The WidgetRepository passed here is stored as given; UploadSessionProvider builds a new one
     * on each get().
     */
    public static void injectWidgetRepository(WidgetHelperActivity widgetHelperActivity, WidgetRepository widgetRepository) {
        widgetHelperActivity.widgetRepository = widgetRepository;
    }
}
