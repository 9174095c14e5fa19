/*
 * Each static method writes one dependency into the matching package-private field of
 * RemoteTargetOperationsActivity. The activity reads these fields in onCreate right after
 * AppComponent injection, so all of them must be assigned by then. Dependencies that are needed
 * only for one source are stored as Lazy, so they are not obtained until that source is chosen.
 */
package com.belnonex.evmelix.activity.filebrowser;

import app.activitycallbacks.PoolCache;

import app.crypto.EncryptionManager;

import app.encryption.EncryptionMessagePresenter;

import app.picker.factory.FilePickerProvider2;
import app.picker.factory.RemotePickerProvider;

import app.remote.api.LogSink;

import app.storage3.RemoteStorage;

import app.renmebex.RenmeBexObservableFactory;

import app.builder.RequestBuilderProvider;

import dagger.Lazy;

import factory.PermissionsController;

import settings.keys.PathProvider;

import ui.callback.SelectionCallback;

/**
 * Abstract with only static members; it is never instantiated and holds no state of its own.
 */
public abstract class RemoteTargetOperationsInjector
{

    public static void setRemotePath(final RemoteTargetOperationsActivity injectionTarget,
                                        final RemoteStorage injectedValue)
    {
        // Used by the validators and by the key import model through its supplier.
        injectionTarget.remotePath = injectedValue;
    }

    public static void setLifecycleRegistrar(final RemoteTargetOperationsActivity injectionTarget,
                                             final EncryptionMessagePresenter injectedValue)
    {
        injectionTarget.lifecycleRegistrar = injectedValue;
    }

    /**
     * Wrapped in EncryptionEnabledFilter for copy and move validation, and passed to
     * KeyImportModelImpl.
     */
    public static void setNavigator(final RemoteTargetOperationsActivity injectionTarget,
                                    final EncryptionManager injectedValue)
    {
        injectionTarget.navigator = injectedValue;
    }

    /**
     * Receives the permission checker, bound to an Android environment, on each onResume.
     */
    public static void setDisposables(final RemoteTargetOperationsActivity injectionTarget,
                                      final SelectionCallback injectedValue)
    {
        injectionTarget.disposables = injectedValue;
    }

    public static void setAccountStore(final RemoteTargetOperationsActivity injectionTarget,
                                       final PathProvider injectedValue)
    {
        injectionTarget.accountStore = injectedValue;
    }

    public static void setDialogs(final RemoteTargetOperationsActivity injectionTarget,
                                  final RequestBuilderProvider injectedValue)
    {
        injectionTarget.dialogs = injectedValue;
    }

    public static void setEventSource(final RemoteTargetOperationsActivity injectionTarget,
                                      final RenmeBexObservableFactory injectedValue)
    {
        injectionTarget.eventSource = injectedValue;
    }

    /**
     * Untyped Lazy; the activity casts its value to SearchScreenNavigationViewFactory, and only
     * does so for the TEAM_FOLDERS source.
     */
    public static void setTaltaFenProvider(final RemoteTargetOperationsActivity injectionTarget,
                                              final Lazy injectedValue)
    {
        injectionTarget.taltaFenProvider = injectedValue;
    }

    /**
     * Same cast as above, used only for the REMOTE_FILES source.
     */
    public static void setRemoteFilesProvider(final RemoteTargetOperationsActivity injectionTarget,
                                              final Lazy injectedValue)
    {
        injectionTarget.remoteFilesProvider = injectedValue;
    }

    public static void setPermissionRequester(final RemoteTargetOperationsActivity injectionTarget,
                                              final PermissionsController injectedValue)
    {
        injectionTarget.permissionRequester = injectedValue;
    }

    public static void setRemoteFilesFactory(final RemoteTargetOperationsActivity injectionTarget,
                                             final RemotePickerProvider.Factory injectedValue)
    {
        injectionTarget.remoteFilesFactory = injectedValue;
    }

    /**
     * Both the source of the parameters in onCreate and the place they are written back in
     * onSaveInstanceState.
     */
    public static void setStateStorage(final RemoteTargetOperationsActivity injectionTarget,
                                       final LogSink injectedValue)
    {
        injectionTarget.stateStorage = injectedValue;
    }

    public static void setTaltaFenFactory(final RemoteTargetOperationsActivity injectionTarget,
                                      final FilePickerProvider2.Factory injectedValue)
    {
        injectionTarget.taltaFenFactory = injectedValue;
    }

    /**
     * Shared with RecyclerViews through getPool and emptied in onDestroy.
     */
    public static void setViewHolderProvider(final RemoteTargetOperationsActivity injectionTarget,
                                             final PoolCache injectedValue)
    {
        injectionTarget.viewHolderProvider = injectedValue;
    }
}
