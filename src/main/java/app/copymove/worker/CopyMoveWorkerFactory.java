/*
 * Builds CopyMoveWorker instances for WorkManager by combining per-call runtime arguments with
 * dependencies from the injection graph. Ten providers are stored at construction. Each newWorker
 * call resolves every provider afresh and casts each value to the type its position expects. It
 * then passes them, after the caller's Context and WorkerParameters, to the static createWorker
 * method.
 */
package app.copymove.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.factory5.ConfiguredServiceClient;
import app.factory5.ServiceClient;
import app.copymove2.CopyMoveHandlerFactory;
import app.copymove3.CopyMoveStrategyProvider;
import app.list.items.CopyMoveExecutor;
import app.list.items.ItemViewFactory;
import app.notify.manager.NotificationHost;
import app.lorberex.CacheStore;
import app.storage.predicates.UserSpacePredicate;
import operations.FileSystemOperationProgressStorage;

import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker;

public final class CopyMoveWorkerFactory {
  private final javax.inject.Provider storageProvider;

  private final javax.inject.Provider fileOpProvider;

  private final javax.inject.Provider fileInfoProvider;

  private final javax.inject.Provider transferProvider;

  private final javax.inject.Provider notifierProvider;

  private final javax.inject.Provider loggerProvider;

  private final javax.inject.Provider clockProvider;

  private final javax.inject.Provider resolverProvider;

  private final javax.inject.Provider cacheProvider;

  private final javax.inject.Provider taskProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until newWorker
   * runs.
   */
  public CopyMoveWorkerFactory(javax.inject.Provider storageProvider, javax.inject.Provider fileOpProvider, javax.inject.Provider fileInfoProvider, javax.inject.Provider transferProvider, javax.inject.Provider notifierProvider, javax.inject.Provider loggerProvider, javax.inject.Provider clockProvider, javax.inject.Provider resolverProvider, javax.inject.Provider cacheProvider, javax.inject.Provider taskProvider) {
    this.storageProvider = storageProvider;
    this.fileOpProvider = fileOpProvider;
    this.fileInfoProvider = fileInfoProvider;
    this.transferProvider = transferProvider;
    this.notifierProvider = notifierProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.resolverProvider = resolverProvider;
    this.cacheProvider = cacheProvider;
    this.taskProvider = taskProvider;
  }

  /**
   * Static creator for the injection graph; its argument order must match the constructor's, as
   * every parameter has the same type.
   */
  public static CopyMoveWorkerFactory create(javax.inject.Provider storageProvider, javax.inject.Provider fileOpProvider, javax.inject.Provider fileInfoProvider, javax.inject.Provider transferProvider, javax.inject.Provider notifierProvider, javax.inject.Provider loggerProvider, javax.inject.Provider clockProvider, javax.inject.Provider resolverProvider, javax.inject.Provider cacheProvider, javax.inject.Provider taskProvider) {
    return new CopyMoveWorkerFactory(storageProvider, fileOpProvider, fileInfoProvider, transferProvider, notifierProvider, loggerProvider, clockProvider, resolverProvider, cacheProvider, taskProvider);
  }

  /**
   * Forwards all twelve arguments to the CopyMoveWorker constructor in the same order. Swapping
   * two dependency arguments here would hand the worker the wrong objects, or fail to compile
   * where the types differ.
   */
  public static CopyMoveWorker createWorker(Context context, WorkerParameters workerParams, NotificationHost storage, CacheStore fileOp, FileSystemOperationProgressStorage fileInfo, CopyMoveStrategyProvider transfer, ItemViewFactory notifier, CopyMoveExecutor logger, CopyMoveHandlerFactory clock, UserSpacePredicate resolver, ServiceClient cache, ConfiguredServiceClient task) {
    return new CopyMoveWorker(context, workerParams, storage, fileOp, fileInfo, transfer, notifier, logger, clock, resolver, cache, task);
  }

  public CopyMoveWorker newWorker(Context context, WorkerParameters workerParams) {
    // Mapping is by position, not by name. storageProvider fills the NotificationHost slot,
    // fileOpProvider the CacheStore, fileInfoProvider the progress storage, transferProvider the
    // strategy provider, notifierProvider the ItemViewFactory, loggerProvider the
    // CopyMoveExecutor, clockProvider the handler factory, resolverProvider the
    // UserSpacePredicate, cacheProvider the ServiceClient and taskProvider the
    // ConfiguredServiceClient.
    return createWorker(context, workerParams, (NotificationHost) this.storageProvider.get(), (CacheStore) this.fileOpProvider.get(), (FileSystemOperationProgressStorage) this.fileInfoProvider.get(), (CopyMoveStrategyProvider) this.transferProvider.get(), (ItemViewFactory) this.notifierProvider.get(), (CopyMoveExecutor) this.loggerProvider.get(), (CopyMoveHandlerFactory) this.clockProvider.get(), (UserSpacePredicate) this.resolverProvider.get(), (ServiceClient) this.cacheProvider.get(), (ConfiguredServiceClient) this.taskProvider.get());
  }
}
