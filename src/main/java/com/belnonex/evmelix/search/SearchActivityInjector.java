/*
 * Sets dependencies on a SearchActivity from outside the class. Each static method writes one of
 * the activity's package-private fields, and together they cover all fifteen of them. Nothing here
 * checks for null or enforces an order. Every field must be set before onCreate reads it after the
 * inject call, or the activity fails on first use.
 */
package com.belnonex.evmelix.search;

import app.activitycallbacks.PoolCache;
import app.builder.RequestBuilderProvider;
import app.crypto.FileProcessingManager;
import app.di3.ActivityViewModelFactory;
import factory.PermissionsController;
import app.messages.MessagePresenter;
import app.ui.navigation.FragmentNavigator;
import availability.NetworkAvailability;
import settings.keys.PathProvider;
import dagger.Lazy;
import app.remote.api.ItemStore;
import app.player3.ControlsPresenter;
import app.renmebex.RenmeBexObservableFactory;
import app.widget.PendingIntentFactory;

import com.belnonex.evmelix.views.search.SearchHistoryModel;

/**
 * Abstract and made only of static methods, so callers never need an instance.
 */
public abstract class SearchActivityInjector {

  public static void injectSelectModeController(SearchActivity instance, ControlsPresenter selectModeController) {
    instance.selectModeController = selectModeController;
  }

  public static void injectResultMapper(SearchActivity instance,
      FileProcessingManager resultMapper) {
    instance.resultMapper = resultMapper;
  }

  public static void injectSnackbarFactory(SearchActivity instance,
      RequestBuilderProvider snackbarFactory) {
    instance.snackbarFactory = snackbarFactory;
  }

  public static void injectToolbarPresenter(SearchActivity instance,
      MessagePresenter toolbarPresenter) {
    instance.toolbarPresenter = toolbarPresenter;
  }

  public static void injectNavigator(SearchActivity instance, NetworkAvailability navigator) {
    instance.navigator = navigator;
  }

  public static void injectRxSchedulers(SearchActivity instance,
      RenmeBexObservableFactory rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }

  public static void injectPresenterProvider(SearchActivity instance,
      Lazy presenterProvider) {
    // onStart casts presenterProvider.get() to MemoryStateMonitor, so the Lazy given here must
    // yield one.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPrefs(SearchActivity instance, PathProvider prefs) {
    instance.prefs = prefs;
  }

  public static void injectPendingIntentSender(SearchActivity instance,
      PendingIntentFactory pendingIntentSender) {
    instance.pendingIntentSender = pendingIntentSender;
  }

  public static void injectPermissionRequester(SearchActivity instance,
      PermissionsController permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void injectDialogNavigator(SearchActivity instance,
      FragmentNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  public static void injectSearchEventBus(SearchActivity instance,
      SearchHistoryModel searchEventBus) {
    instance.searchEventBus = searchEventBus;
  }

  public static void injectResultAdapter(SearchActivity instance, ItemStore resultAdapter) {
    instance.resultAdapter = resultAdapter;
  }

  public static void injectViewModelFactory(SearchActivity instance,
      ActivityViewModelFactory viewModelFactory) {
    // onCreate passes this factory to ViewModelProvider to get the SearchViewModel, so it must be
    // set before onCreate runs.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectViewPoolProvider(SearchActivity instance,
      PoolCache viewPoolProvider) {
    instance.viewPoolProvider = viewPoolProvider;
  }
}
