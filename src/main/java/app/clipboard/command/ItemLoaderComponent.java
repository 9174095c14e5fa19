/*
 * Builds ClipboardCopyCommand objects by pairing a caller's file list and listener with six
 * dependencies pulled from providers at call time. The constructor or of stores the providers
 * once. Each load call then fetches a value from every provider, casts it to the type create
 * expects, and hands everything to the static create, which only calls the command's constructor.
 */
package app.clipboard.command;

import app.clipboard.delete.PresenterContract;
import app.copymove.worker.CopyMoveScheduler;
import app.lorberex.CacheStore;
import app.service2.ServiceRequester;
import app.task2.TaskListener;

import app.model.FileInfo2;

import java.util.List;

/**
 * Component for creating clipboard copy commands with injected dependencies.
 *
 * <p>Holds dependency providers and creates ClipboardCopyCommand instances
 * when load() is called.</p>
 */
public final class ItemLoaderComponent {
  /**
   * These are raw providers, so the type each must supply is fixed only by the cast in load. A
   * mismatch shows up as a ClassCastException when load runs, not at compile time.
   */
  private final javax.inject.Provider dispatcher;
  private final javax.inject.Provider repository;
  private final javax.inject.Provider cache;
  private final javax.inject.Provider policy;
  private final javax.inject.Provider factory;
  private final javax.inject.Provider logger;

  public ItemLoaderComponent(
      javax.inject.Provider dispatcher,
      javax.inject.Provider repository,
      javax.inject.Provider cache,
      javax.inject.Provider policy,
      javax.inject.Provider factory,
      javax.inject.Provider logger) {
    this.dispatcher = dispatcher;
    this.repository = repository;
    this.cache = cache;
    this.policy = policy;
    this.factory = factory;
    this.logger = logger;
  }

  public static ItemLoaderComponent of(
      javax.inject.Provider dispatcher,
      javax.inject.Provider repository,
      javax.inject.Provider cache,
      javax.inject.Provider policy,
      javax.inject.Provider factory,
      javax.inject.Provider logger) {
    return new ItemLoaderComponent(dispatcher, repository, cache, policy, factory, logger);
  }

  public static ClipboardCopyCommand create(
      List<FileInfo2> files,
      TaskListener listener,
      CopyMoveScheduler dispatcher,
      CacheStore repository,
      CacheStore cache,
      PresenterContract policy,
      ViewStateFactory factory,
      ServiceRequester logger) {
    return new ClipboardCopyCommand(
        files,
        listener,
        dispatcher,
        repository,
        cache,
        policy,
        factory,
        logger
    );
  }

  public ClipboardCopyCommand load(List<FileInfo2> files, TaskListener listener) {
    // Argument order is the whole wiring here. Repository and cache are both CacheStore, so
    // swapping them would still compile but would hand the command the wrong store.
    return create(
        files,
        listener,
        (CopyMoveScheduler) dispatcher.get(),
        (CacheStore) repository.get(),
        (CacheStore) cache.get(),
        (PresenterContract) policy.get(),
        (ViewStateFactory) factory.get(),
        (ServiceRequester) logger.get()
    );
  }
}
