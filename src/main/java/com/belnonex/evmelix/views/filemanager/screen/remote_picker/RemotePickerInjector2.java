/*
 * Static setters that each assign one injected dependency to a package-private field of
 * RemotePickerScreen2, overwriting any earlier value; the class is abstract, has only static
 * members and keeps no state of its own.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import app.crypto.EncryptionManager;
import app.filter7.NotStartsWithFilter;
import app.items.ItemLoader;
import app.builder.RequestBuilderProvider;
import availability.NetworkAvailability;

/**
 * The five setters are independent and may be called in any order.
 */
public abstract class RemotePickerInjector2 {
    public static void injectConfiguration(RemotePickerScreen2 target, EncryptionManager configuration) {
        target.configuration = configuration;
    }

    public static void injectPathSource(RemotePickerScreen2 target, ItemLoader pathSource) {
        target.pathSource = pathSource;
    }

    public static void injectMessageBuilder(RemotePickerScreen2 target, RequestBuilderProvider messageBuilder) {
        target.messageBuilder = messageBuilder;
    }
    
    public static void injectConnectivity(RemotePickerScreen2 target, NetworkAvailability connectivity) {
        target.connectivity = connectivity;
    }

    public static void injectCapabilityChecker(RemotePickerScreen2 target, NotStartsWithFilter capabilityChecker) {
        target.capabilityChecker = capabilityChecker;
    }
}
