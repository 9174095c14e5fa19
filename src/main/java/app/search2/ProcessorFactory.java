/*
 * Dagger factory that builds a ToolbarViewModel from three javax.inject providers: the toolbar
 * model, the search content model and the toolbar tracker.
 */
package app.search2;

import dagger.internal.Factory;

import app.toolbar.ToolbarModel;
import app.search.SearchContentModel;
import analytics.toolbar.ToolbarTracker;

public final class ProcessorFactory implements Factory<ToolbarViewModel> {
  private final javax.inject.Provider<ToolbarModel> listenerProvider;
  private final javax.inject.Provider<SearchContentModel> screenProvider;
  private final javax.inject.Provider<ToolbarTracker> processorProvider;

  /**
   * Providers are only stored here; nothing is fetched until get is called.
   */
  public ProcessorFactory(javax.inject.Provider<ToolbarModel> listenerProvider, javax.inject.Provider<SearchContentModel> screenProvider,
                          javax.inject.Provider<ToolbarTracker> processorProvider) {
    this.listenerProvider = listenerProvider;
    this.screenProvider = screenProvider;
    this.processorProvider = processorProvider;
  }

  public static ProcessorFactory create(javax.inject.Provider<ToolbarModel> listenerProvider,
      javax.inject.Provider<SearchContentModel> screenProvider, javax.inject.Provider<ToolbarTracker> processorProvider) {
    return new ProcessorFactory(listenerProvider, screenProvider, processorProvider);
  }

  /**
   * Builds from ready values, skipping the providers; get delegates here.
   */
  public static ToolbarViewModel newInstance(ToolbarModel listener, SearchContentModel screen,
      ToolbarTracker processor) {
    return new ToolbarViewModel(listener, screen, processor);
  }

  @Override
  public ToolbarViewModel get() {
    // Every get reads each provider once, in listener, screen, processor order, and builds a fresh
    // ToolbarViewModel.
    return newInstance(listenerProvider.get(), screenProvider.get(), processorProvider.get());
  }
}
