/*
 * Assembles CommandResultObserver objects from four per-call values (the copy flag, task, LiveData
 * and listener) plus six dependencies held as providers. The constructor or of captures the
 * providers. Then createState resolves each one, casts it to the type create declares, and
 * forwards everything in a fixed order to the static create, which only invokes the observer
 * constructor.
 */
package app.clipboard.command;

import androidx.lifecycle.LiveData;

import app.dialogs.messages.MessageFormatter;
import app.lorberex.CacheStore;
import app.task2.FullTask;
import app.task2.TaskListener;
import app.tasks.ObserverList;

/**
 * Factory component for creating new CommandResultObserver instances.
 *
 * <p>Provides factory methods for creating CommandResultObserver instances with all
 * required dependencies injected.</p>
 */
public final class ViewStateComponent {
  /**
   * These are raw providers whose required types are set by the casts in createState. The first
   * three must supply CacheStore, the next two MessageFormatter, and the last an ObserverList.
   */
  private final javax.inject.Provider rendererProvider;
  private final javax.inject.Provider themeProvider;
  private final javax.inject.Provider localeProvider;
  private final javax.inject.Provider animator;
  private final javax.inject.Provider layoutProvider;
  private final javax.inject.Provider resourceProvider;

  public ViewStateComponent(javax.inject.Provider rendererProvider,
      javax.inject.Provider themeProvider,
      javax.inject.Provider localeProvider,
      javax.inject.Provider animator,
      javax.inject.Provider layoutProvider,
      javax.inject.Provider resourceProvider) {
    this.rendererProvider = rendererProvider;
    this.themeProvider = themeProvider;
    this.localeProvider = localeProvider;
    this.animator = animator;
    this.layoutProvider = layoutProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ViewStateComponent of(javax.inject.Provider rendererProvider,
      javax.inject.Provider themeProvider,
      javax.inject.Provider localeProvider,
      javax.inject.Provider animator,
      javax.inject.Provider layoutProvider,
      javax.inject.Provider resourceProvider) {
    return new ViewStateComponent(rendererProvider, themeProvider, localeProvider, animator,
        layoutProvider, resourceProvider);
  }

  /**
   * Creates an instance of {@link CommandResultObserver} from the given arguments.
   *
   * @return the assembled {@link CommandResultObserver}.
   */
  public static CommandResultObserver create(boolean isCopy, FullTask task, LiveData lifecycle,
      TaskListener listener, CacheStore rendererProvider, CacheStore themeProvider,
      CacheStore localeProvider, MessageFormatter animator,
      MessageFormatter layoutProvider, ObserverList resourceProvider) {
    // The copy flag, task, lifecycle and listener go to the constructor untouched, and nothing at
    // this level checks them for null.
    return new CommandResultObserver(isCopy, task, lifecycle, listener, rendererProvider, themeProvider, localeProvider, animator, layoutProvider, resourceProvider);
  }

  public CommandResultObserver createState(boolean isCopy, FullTask task, LiveData lifecycle,
      TaskListener listener) {
    // Three arguments share CacheStore and two share MessageFormatter, so reordering them here
    // compiles yet silently swaps their roles. A provider returning another type fails with
    // ClassCastException only when this line runs.
    return create(isCopy, task, lifecycle, listener, (CacheStore) rendererProvider.get(), (CacheStore) themeProvider.get(), (CacheStore) localeProvider.get(), (MessageFormatter) animator.get(), (MessageFormatter) layoutProvider.get(), (ObserverList) resourceProvider.get());
  }

}
