package app.clipboard.command;

import app.clipboard.delete.PresenterContract;
import app.copymove.worker.CopyMoveScheduler;
import app.lorberex.CacheStore;
import app.service2.ServiceRequester;
import app.task2.TaskListener;

import java.util.List;

/**
 * Component for creating clipboard copy commands with injected dependencies.
 *
 * <p>Holds dependency providers and creates ClipboardCopyCommand instances
 * when load() is called.</p>
 */
public final class ItemLoaderComponent {
  private final Qr.a_2 dispatcher;
  private final Qr.a_2 repository;
  private final Qr.a_2 cache;
  private final Qr.a_2 policy;
  private final Qr.a_2 factory;
  private final Qr.a_2 logger;

  public ItemLoaderComponent(
      Qr.a_2 dispatcher,
      Qr.a_2 repository,
      Qr.a_2 cache,
      Qr.a_2 policy,
      Qr.a_2 factory,
      Qr.a_2 logger) {
    this.dispatcher = dispatcher;
    this.repository = repository;
    this.cache = cache;
    this.policy = policy;
    this.factory = factory;
    this.logger = logger;
  }

  public static ItemLoaderComponent of(
      Qr.a_2 dispatcher,
      Qr.a_2 repository,
      Qr.a_2 cache,
      Qr.a_2 policy,
      Qr.a_2 factory,
      Qr.a_2 logger) {
    return new ItemLoaderComponent(dispatcher, repository, cache, policy, factory, logger);
  }

  /**
   * The argument order must match the ClipboardCopyCommand constructor exactly; repository and
   * cache share the CacheStore type, so a swap still compiles.
   */
  public static ClipboardCopyCommand create(
      List<String> files,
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

  /**
   * Every call reads each provider with get() and casts the result; a provider yielding another
   * type fails here with ClassCastException, not at construction.
   */
  public ClipboardCopyCommand load(List<String> files, TaskListener listener) {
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
