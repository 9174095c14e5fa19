/*
 * Static helpers that assign each dependency straight to the matching field of a GardaroFragment,
 * one field per method, with no null checks.
 */
package app.selrovex;

import app.pelrilix.ContextActionCallback;
import app.listener3.ViewModelSource;
import gardaro.webview.OfficeWebController;

public abstract class FragmentInjector {

    // region OPERATIONS

    public static void injectInsertFileCallback(GardaroFragment destination, FileChooserResultHandler insertFileCallback) {

        // Writing the field directly only compiles while that field is visible from this package,
        // so it cannot be private.
        destination.insertFileCallback = insertFileCallback;
    }

    public static void injectMessageHandler(GardaroFragment destination, ContextActionCallback messageHandler) {

        destination.messageHandler = messageHandler;
    }

    public static void injectViewModelFactory(GardaroFragment destination, ViewModelSource viewModelFactory) {

        destination.viewModelFactory = viewModelFactory;
    }

    public static void injectWebViewWrapper(GardaroFragment destination, OfficeWebController webViewWrapper) {

        destination.webViewWrapper = webViewWrapper;
    }

    // endregion
}
