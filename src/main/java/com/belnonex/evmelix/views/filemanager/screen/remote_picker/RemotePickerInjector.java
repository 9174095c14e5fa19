/*
 * Static setters that store injected dependencies into the package-visible fields of a
 * RemotePickerScreen, one field each and without checks. The screen requests injection right after
 * its super constructor and reads several of these fields later: snackbarBuilder for messages,
 * itemsRepository when loading the current item, and connectivityChecker and pathSupportChecker in
 * the new-folder and toolbar flows.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.builder.RequestBuilderProvider;
import app.crypto.EncryptionManager;
import app.filter7.NotStartsWithFilter;
import app.items.ItemLoader;
import availability.NetworkAvailability;

public abstract class RemotePickerInjector {
    public static void setErrorHandler(RemotePickerScreen instance, EncryptionManager errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setItemsRepository(RemotePickerScreen instance, ItemLoader itemsRepository) {
        instance.itemsRepository = itemsRepository;
    }

    public static void setSnackbarBuilder(RemotePickerScreen instance, RequestBuilderProvider snackbarBuilder) {
        instance.snackbarBuilder = snackbarBuilder;
    }

    public static void setConnectivityChecker(RemotePickerScreen instance, NetworkAvailability connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }

    public static void setPathSupportChecker(RemotePickerScreen instance, NotStartsWithFilter pathSupportChecker) {
        instance.pathSupportChecker = pathSupportChecker;
    }
}
