/*
 * Builds RemoteBackupAdapterFactory instances for dependency injection. Seven providers are kept
 * from construction. Each get() call pulls one value from every provider, casts it to the type its
 * position needs and passes the values in a fixed order to createBackupManager, which calls the
 * adapter factory's constructor. Nothing is cached, so every get() yields a new adapter factory.
 */
package app.backup2;

import app.api.ApiClientWrapper;
import app.factory2.FileTaskFactory;
import app.factory2.FolderTaskFactory;
import availability.NetworkAvailability;
import settings.keys.PathProvider;
import app.remote.api.ServiceLocator;

/**
 * Factory for {@link RemoteBackupAdapterFactory}
 */
public final class BackupStorageFactory implements dagger.internal.Factory {
  /**
   * Yields the wi-fi NetworkAvailability that get() passes first.
   */
  private final javax.inject.Provider contextProvider;
  /**
   * Yields the data-network NetworkAvailability, passed second.
   */
  private final javax.inject.Provider apiProvider;
  /**
   * Yields the PathProvider used to resolve local data paths.
   */
  private final javax.inject.Provider fileCacheProvider;
  /**
   * Yields the ApiClientWrapper handed on as the API client.
   */
  private final javax.inject.Provider settingsProvider;
  /**
   * Yields the ServiceLocator entry point to the client API.
   */
  private final javax.inject.Provider connectivityProvider;
  /**
   * Yields the FileTaskFactory used to build download jobs.
   */
  private final javax.inject.Provider clientProvider;
  /**
   * Yields the FolderTaskFactory used to build upload jobs.
   */
  private final javax.inject.Provider transferProvider;

  /**
   * Only stores the providers; none is called until get(), so their values are resolved anew on
   * each request.
   */
  public BackupStorageFactory( javax.inject.Provider contextProvider,
                                                 javax.inject.Provider apiProvider,
                                                 javax.inject.Provider fileCacheProvider,
                                                 javax.inject.Provider settingsProvider,
                                                 javax.inject.Provider connectivityProvider,
                                                 javax.inject.Provider clientProvider,
                                                 javax.inject.Provider transferProvider ) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityProvider = connectivityProvider;
    this.clientProvider = clientProvider;
    this.transferProvider = transferProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor; the order matters because
   * get() casts each provider's value by its position.
   */
  public static BackupStorageFactory create( javax.inject.Provider contextProvider,
                                                               javax.inject.Provider apiProvider,
                                                               javax.inject.Provider fileCacheProvider,
                                                               javax.inject.Provider settingsProvider,
                                                               javax.inject.Provider connectivityProvider,
                                                               javax.inject.Provider clientProvider,
                                                               javax.inject.Provider transferProvider ) {
    return new BackupStorageFactory( contextProvider,
        apiProvider,
        fileCacheProvider,
        settingsProvider,
        connectivityProvider,
        clientProvider,
        transferProvider );
  }

  /**
   * Builds the adapter factory directly from dependencies already at hand, with arguments in the
   * order of the RemoteBackupAdapterFactory constructor.
   */
  public static RemoteBackupAdapterFactory createBackupManager( NetworkAvailability wifiAvailability,  /* connectivity state for wi-fi network */
                                                 NetworkAvailability internetAvailability, /* connectivity state for data network */
                                                 PathProvider pathProvider,                            /* data source path-relative resolver */
                                                 ApiClientWrapper apiClientWrapper,                    /* API client */
                                                 ServiceLocator serviceLocator,                        /* client api */
                                                 FileTaskFactory downloadJobFactory,                   /* download job factory*/
                                                 FolderTaskFactory uploadJobWithOverwriteWithOverwriteFactory ) { /* upload job factory */
    return new RemoteBackupAdapterFactory(
            wifiAvailability,
            internetAvailability,
            pathProvider,
            apiClientWrapper,
            serviceLocator,
            downloadJobFactory,
            uploadJobWithOverwriteWithOverwriteFactory
    );
  }

  @Override
  public RemoteBackupAdapterFactory get() {
    // A provider that yields a value of the wrong type fails here with a ClassCastException, not
    // at construction.
    return createBackupManager(
            (NetworkAvailability) contextProvider.get(),     /* access connectivity state for wi-fi network */
            (NetworkAvailability) apiProvider.get(),         /* access connectivity state for data network */
            (PathProvider) fileCacheProvider.get(),           /* access data source path-resolver */
            (ApiClientWrapper) settingsProvider.get(),        /* access API client */
            (ServiceLocator) connectivityProvider.get(),      /* access API EntryPoint */
            (FileTaskFactory) clientProvider.get(),              /* access download manager */
            (FolderTaskFactory) transferProvider.get()        /* access upload manager */
    );
  }

}
