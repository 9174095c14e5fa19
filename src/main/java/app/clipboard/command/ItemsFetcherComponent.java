/*
 * Builds ClipboardMoveCommand objects from a caller's file list and listener plus seven
 * provider-supplied dependencies, the first of which is a Context. The constructor or of captures
 * the providers once. Each load call asks every provider for a value, casts it by position to the
 * type create declares, and passes the file list and listener through unchanged. The static create
 * then just calls the command constructor.
 */
package app.clipboard.command;

import android.content.Context;

import app.copymove.worker.CopyMoveScheduler;
import app.lorberex.CacheStore;
import app.service2.ServiceRequester;
import app.task2.TaskListener;
import app.tasks.ObserverList;

import app.model.FileInfo2;

import java.util.List;

/**
 * Component for creating clipboard move commands with injected dependencies.
 *
 * <p>Holds dependency providers and creates ClipboardMoveCommand instances
 * when load() is called.</p>
 */
public final class ItemsFetcherComponent {
  /**
   * These are raw providers, so position in load, not the field name, decides the type each must
   * supply. Tracker must yield a ServiceRequester and logger a CacheStore.
   */
  private final javax.inject.Provider contextProvider;
  private final javax.inject.Provider dispatcher;
  private final javax.inject.Provider configProvider;
  private final javax.inject.Provider repository;
  private final javax.inject.Provider tracker;
  private final javax.inject.Provider viewStateFactory;
  private final javax.inject.Provider logger;

  public ItemsFetcherComponent(
      javax.inject.Provider contextProvider,
      javax.inject.Provider dispatcher,
      javax.inject.Provider configProvider,
      javax.inject.Provider repository,
      javax.inject.Provider tracker,
      javax.inject.Provider viewStateFactory,
      javax.inject.Provider logger) {
    this.contextProvider = contextProvider;
    this.dispatcher = dispatcher;
    this.configProvider = configProvider;
    this.repository = repository;
    this.tracker = tracker;
    this.viewStateFactory = viewStateFactory;
    this.logger = logger;
  }

  public static ItemsFetcherComponent of(
      javax.inject.Provider contextProvider,
      javax.inject.Provider dispatcher,
      javax.inject.Provider configProvider,
      javax.inject.Provider repository,
      javax.inject.Provider tracker,
      javax.inject.Provider viewStateFactory,
      javax.inject.Provider logger) {
    return new ItemsFetcherComponent(contextProvider, dispatcher, configProvider, repository,
                                     tracker, viewStateFactory, logger);
  }

  /**
   * Being static, this can be called without a component by anyone who already holds resolved
   * dependencies.
   */
  public static ClipboardMoveCommand create(
      List<FileInfo2> files,
      TaskListener listener,
      Context context,
      CopyMoveScheduler dispatcher,
      ObserverList configProvider,
      CacheStore repository,
      ServiceRequester tracker,
      ViewStateFactory viewStateFactory,
      CacheStore logger) {
    return new ClipboardMoveCommand(files, listener, context, dispatcher, configProvider,
                                    repository, tracker, viewStateFactory, logger);
  }

  public ClipboardMoveCommand load(List<FileInfo2> files, TaskListener listener) {
    // Every provider is queried on each call, so a provider that returns new objects gives each
    // command its own. Repository and logger are both CacheStore, so swapping them here would
    // compile but miswire the command.
    return create(files, listener, (Context) contextProvider.get(),
        (CopyMoveScheduler) dispatcher.get(), (ObserverList) configProvider.get(),
        (CacheStore) repository.get(), (ServiceRequester) tracker.get(),
        (ViewStateFactory) viewStateFactory.get(), (CacheStore) logger.get());
  }
}
