/*
 * Static setters that fill SearchPresenter2's package-visible injected fields. The presenter calls
 * injection in its constructor before it builds the action controller or binds listeners, so these
 * fields are set before they are read.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import app.eventbus.EventBus;
import app.filter7.RootChildPredicate;
import app.messaging.EventSource;
import app.messaging.UndoMessenger;
import app.remote.api.ItemStore;
import app.upload5.UploadMessageManager;
import menu.MediaMenuBuilder;
import tracking.SearchTracker;

public abstract class SearchViewInjector {
  public static void setSearchEventSource(
      SearchPresenter2 target, EventBus instance) {
    target.searchEventSource = instance;
  }

  public static void setSearchTracker(
      SearchPresenter2 target, SearchTracker instance) {
    target.searchTracker = instance;
  }

  /**
   * Stores the Lazy, and the presenter calls get on it each time it needs the progress service.
   */
  public static void setServiceProvider(
      SearchPresenter2 target, dagger.Lazy instance) {
    target.serviceProvider = instance;
  }

  public static void setPresenterFactory(
      SearchPresenter2 target, SearchPresenterFactory instance) {
    target.presenterFactory = instance;
  }

  /**
   * Writes loadStateSource, which is subscribed to in onViewStart.
   */
  public static void setLoadState(SearchPresenter2 target, EventSource instance) {
    target.loadStateSource = instance;
  }

  public static void setLoadFailureHandler(
      SearchPresenter2 target, UndoMessenger instance) {
    target.loadFailureHandler = instance;
  }

  public static void setItemsInfoFactory(
      SearchPresenter2 target, MediaMenuBuilder instance) {
    target.itemsInfoFactory = instance;
  }

  /**
   * Writes searchCache, which the result callback saves to on range updates and clears on reset
   * and error.
   */
  public static void setSearchCache(SearchPresenter2 target, ItemStore instance) {
    target.searchCache = instance;
  }

  public static void setSelectionFilter(
      SearchPresenter2 target, RootChildPredicate instance) {
    target.selectionFilter = instance;
  }

  /**
   * The progress reporter is attached and detached with the view start and stop.
   */
  public static void setProgressReporter(
      SearchPresenter2 target, UploadMessageManager instance) {
    target.progressReporter = instance;
  }
}
