/*
 * Dagger factory that holds seventeen raw providers. On each get() it resolves them, casts each
 * value to the matching FileOperationFactory constructor parameter type and builds a new
 * FileOperationFactory through newFactory. The one exception is userProvider, which is passed on
 * unresolved so the built factory can call get() itself whenever it creates a job. newFactory can
 * reach FileOperationFactory's package-private constructor because both classes share a package.
 */
package app.download5;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.backgroundjob.repository.BackgroundJobTemplateEnqueuer;
import app.cache2.FileStore;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import app.destination.DestinationPathResolver;
import app.download.UploadJobIdProvider;
import app.files.PickedDirGatewayFactory;
import app.evrimex.move.SourceFactoryRouter;
import app.model2.ThumbnailLoader;
import app.presenter.PresenterFactory;
import app.presenter.UploadCleanupAction;
import app.upload.naming.TempFileNameTransformation;
import app.upload.naming.UriToFileNameTransformation;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import ui.SyncPolicy;

import android.content.Context;

public final class FileOperationFactoryProvider implements Factory {

  /**
   * Resolved to the Context stored by the built factory and used by most of its jobs.
   */
  private final Provider contextProvider;

  private final Provider cacheProvider;

  /**
   * Cast to ApiClientWrapper and used as the built factory's account wrapper for camera upload
   * jobs.
   */
  private final Provider accountProvider;

  /**
   * Cast to ApiClientProvider, which the built factory uses to pick clients by Visibility.
   */
  private final Provider clientProvider;

  private final Provider destinationProvider;

  private final Provider syncPolicyProvider;

  private final Provider storageProvider;

  /**
   * Handed over as a Provider, not resolved, in get(). The receiving factory resolves it once per
   * job.
   */
  private final Provider userProvider;

  private final Provider permissionProvider;

  private final Provider enqueuerProvider;

  private final Provider conflictProvider;

  private final Provider thumbnailProvider;

  private final Provider queueProvider;

  private final Provider cleanupProvider;

  private final Provider fileNameProvider;

  private final Provider progressProvider;

  /**
   * Cast to UploadJobIdProvider, the source of ids for save and overwrite tasks.
   */
  private final Provider taskIdProvider;

  /**
   * The parameter order matches FileOperationFactory's constructor, and get() follows it argument
   * by argument.
   */
  public FileOperationFactoryProvider(Provider contextProvider,
      Provider cacheProvider, Provider accountProvider,
      Provider clientProvider, Provider destinationProvider,
      Provider syncPolicyProvider, Provider storageProvider,
      Provider userProvider, Provider permissionProvider,
      Provider enqueuerProvider, Provider conflictProvider,
      Provider thumbnailProvider, Provider queueProvider,
      Provider cleanupProvider, Provider fileNameProvider,
      Provider progressProvider, Provider taskIdProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.accountProvider = accountProvider;
    this.clientProvider = clientProvider;
    this.destinationProvider = destinationProvider;
    this.syncPolicyProvider = syncPolicyProvider;
    this.storageProvider = storageProvider;
    this.userProvider = userProvider;
    this.permissionProvider = permissionProvider;
    this.enqueuerProvider = enqueuerProvider;
    this.conflictProvider = conflictProvider;
    this.thumbnailProvider = thumbnailProvider;
    this.queueProvider = queueProvider;
    this.cleanupProvider = cleanupProvider;
    this.fileNameProvider = fileNameProvider;
    this.progressProvider = progressProvider;
    this.taskIdProvider = taskIdProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same argument order.
   */
  public static FileOperationFactoryProvider create(Provider contextProvider,
      Provider cacheProvider, Provider accountProvider, Provider clientProvider,
      Provider destinationProvider, Provider syncPolicyProvider,
      Provider storageProvider, Provider userProvider,
      Provider permissionProvider, Provider enqueuerProvider,
      Provider conflictProvider, Provider thumbnailProvider,
      Provider queueProvider, Provider cleanupProvider,
      Provider fileNameProvider, Provider progressProvider,
      Provider taskIdProvider) {
    return new FileOperationFactoryProvider(contextProvider, cacheProvider, accountProvider, clientProvider, destinationProvider, syncPolicyProvider, storageProvider, userProvider, permissionProvider, enqueuerProvider, conflictProvider, thumbnailProvider, queueProvider, cleanupProvider, fileNameProvider, progressProvider, taskIdProvider);
  }

  /**
   * Proxies {@link FileOperationFactory#FileOperationFactory(Context, FileStore, ApiClientWrapper, ApiClientProvider, DestinationPathResolver, SyncPolicy, ApplicationNameProvider, Provider, SourceFactoryRouter, BackgroundJobTemplateEnqueuer, PickedDirGatewayFactory, ThumbnailLoader, PresenterFactory, UploadCleanupAction, UriToFileNameTransformation, TempFileNameTransformation, UploadJobIdProvider)}.
   */
  public static FileOperationFactory newFactory(Context context, FileStore cache,
      ApiClientWrapper account, ApiClientProvider client,
      DestinationPathResolver destination, SyncPolicy syncPolicy,
      ApplicationNameProvider storage, Provider user, SourceFactoryRouter permission,
      BackgroundJobTemplateEnqueuer enqueuer, PickedDirGatewayFactory conflict,
      ThumbnailLoader thumbnail, PresenterFactory queue, UploadCleanupAction cleanup,
      UriToFileNameTransformation fileName, TempFileNameTransformation progress,
      UploadJobIdProvider taskId) {
    // Each parameter here has a distinct type, so a misordered argument list fails to compile
    // instead of miswiring silently.
    return new FileOperationFactory(context, cache, account, client, destination, syncPolicy, storage, user, permission, enqueuer, conflict, thumbnail, queue, cleanup, fileName, progress, taskId);
  }

  @Override
  public FileOperationFactory get() {
    // Every provider except userProvider is resolved and cast at this point, so each get() yields
    // a new FileOperationFactory built from the providers' current values. A provider that returns
    // an object of the wrong type throws ClassCastException here. userProvider is passed as the
    // Provider itself.
    return newFactory((Context) contextProvider.get(), (FileStore) cacheProvider.get(), (ApiClientWrapper) accountProvider.get(), (ApiClientProvider) clientProvider.get(), (DestinationPathResolver) destinationProvider.get(), (SyncPolicy) syncPolicyProvider.get(), (ApplicationNameProvider) storageProvider.get(), userProvider, (SourceFactoryRouter) permissionProvider.get(), (BackgroundJobTemplateEnqueuer) enqueuerProvider.get(), (PickedDirGatewayFactory) conflictProvider.get(), (ThumbnailLoader) thumbnailProvider.get(), (PresenterFactory) queueProvider.get(), (UploadCleanupAction) cleanupProvider.get(), (UriToFileNameTransformation) fileNameProvider.get(), (TempFileNameTransformation) progressProvider.get(), (UploadJobIdProvider) taskIdProvider.get());
  }
}
