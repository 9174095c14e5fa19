/*
 * Builds BackupSdkModelInitializerImpl objects for Dagger from seven providers. get resolves every
 * provider once per call and passes the values to newInstance, which calls the constructor. create
 * is a static alias for the constructor.
 */
package com.belnonex.evmelix.backup;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.device_uid_provider.DeviceUidProviderImpl;
import com.belnonex.evmelix.core.backup.BackupPathProvider;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;

import dagger.internal.Factory;

import app.backup15.BackupContext;
import app.backup15.BackupSession;

import javax.inject.Provider;

public final class BackupSdkModelInitializerImpl_Factory implements Factory<BackupSdkModelInitializerImpl> {
    private final Provider<BackupSdkModel> backupSdkModelProvider;
    private final Provider<BackupPathProvider> backupPathProvider;
    /**
     * The field names do not follow the types: this provider yields the BackupContext used as the
     * device adapter, and logAdapterProvider yields a BackupSession.
     */
    private final Provider<BackupContext> deviceBackupAdapterProvider;
    private final Provider<EvmeLixRemoteBackupAdapterFactory> remoteBackupAdapterFactoryProvider;
    private final Provider<DeviceUidProviderImpl> deviceUidProviderImplProvider;
    private final Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider;
    private final Provider<BackupSession> logAdapterProvider;

    /**
     * Only stores the providers, so no dependency is created and nothing touches the backup SDK
     * until get is called.
     */
    public BackupSdkModelInitializerImpl_Factory(Provider<BackupSdkModel> backupSdkModelProvider,
                                                 Provider<BackupPathProvider> backupPathProvider,
                                                 Provider<BackupContext> deviceBackupAdapterProvider,
                                                 Provider<EvmeLixRemoteBackupAdapterFactory> remoteBackupAdapterFactoryProvider,
                                                 Provider<DeviceUidProviderImpl> deviceUidProviderImplProvider,
                                                 Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider,
                                                 Provider<BackupSession> logAdapterProvider) {
        this.backupSdkModelProvider = backupSdkModelProvider;
        this.backupPathProvider = backupPathProvider;
        this.deviceBackupAdapterProvider = deviceBackupAdapterProvider;
        this.remoteBackupAdapterFactoryProvider = remoteBackupAdapterFactoryProvider;
        this.deviceUidProviderImplProvider = deviceUidProviderImplProvider;
        this.networkStateChangeObserverProvider = networkStateChangeObserverProvider;
        this.logAdapterProvider = logAdapterProvider;
    }

    @Override
    public BackupSdkModelInitializerImpl get() {
        // Every call asks all seven providers for a value. Whether the initializer shares
        // collaborators with other objects therefore depends on how each provider is scoped, not
        // on this factory.
        return newInstance(backupSdkModelProvider.get(),
                backupPathProvider.get(),
                deviceBackupAdapterProvider.get(),
                remoteBackupAdapterFactoryProvider.get(),
                deviceUidProviderImplProvider.get(),
                networkStateChangeObserverProvider.get(),
                logAdapterProvider.get());
    }

    /**
     * Returns a new factory per call, because this factory holds provider state and is not kept as
     * a shared singleton.
     */
    public static BackupSdkModelInitializerImpl_Factory create(
            Provider<BackupSdkModel> backupSdkModelProvider,
            Provider<BackupPathProvider> backupPathProvider,
            Provider<BackupContext> deviceBackupAdapterProvider,
            Provider<EvmeLixRemoteBackupAdapterFactory> remoteBackupAdapterFactoryProvider,
            Provider<DeviceUidProviderImpl> deviceUidProviderImplProvider,
            Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider,
            Provider<BackupSession> logAdapterProvider) {
        return new BackupSdkModelInitializerImpl_Factory(backupSdkModelProvider,
                backupPathProvider,
                deviceBackupAdapterProvider,
                remoteBackupAdapterFactoryProvider,
                deviceUidProviderImplProvider,
                networkStateChangeObserverProvider,
                logAdapterProvider);
    }

    /**
     * The device adapter is taken as Object and cast back, so passing anything other than a
     * BackupContext throws ClassCastException here.
     */
    public static BackupSdkModelInitializerImpl newInstance(
            BackupSdkModel backupSdkModel,
            BackupPathProvider backupPathProvider,
            Object deviceBackupAdapter,
            EvmeLixRemoteBackupAdapterFactory remoteBackupAdapterFactory,
            DeviceUidProviderImpl deviceUidProviderImpl,
            NetworkStateChangeObserver networkStateChangeObserver,
            BackupSession logAdapter) {
        // Parameters are forwarded in the order they arrive, and only the device adapter is
        // converted on the way.
        return new BackupSdkModelInitializerImpl(backupSdkModel,
                backupPathProvider,
                (BackupContext) deviceBackupAdapter,
                remoteBackupAdapterFactory,
                deviceUidProviderImpl,
                networkStateChangeObserver,
                logAdapter);
    }
}
