/*
 * Module-style methods that either construct a fresh object or return their argument under an
 * interface type. DeleteFormatterFactory, MoveFormatterFactory, ObserverListFactory and
 * PresenterFactory each hold one instance and call into it.
 */
package app.di4;

import app.dialogs.messages.DeleteMessageFormatter;
import app.dialogs.messages.MessageFormatter;
import app.dialogs.messages.MoveMessageFormatter;
import app.dialogs.messages.RenameMessageFormatter;
import app.tasks.ContainsItemFilter;
import app.tasks.ObserverList;
import model.Model;
import model.ModelImpl;
import providers.DataProvider;
import providers.DataProviderImpl;

public class ComponentFactory {
  /**
   * The filter wraps whatever ObserverList it is given, and PresenterFactory passes one taken from
   * its provider.
   */
  ContainsItemFilter createPresenter(ObserverList model) {
    return new ContainsItemFilter(model);
  }

  /**
   * Returns the argument unchanged, so each bind method exposes its concrete formatter as a
   * MessageFormatter.
   */
  MessageFormatter bindMoveFormatter(MoveMessageFormatter presenter) {
    return presenter;
  }

  /**
   * Each call yields a new, separate list.
   */
  ObserverList createObserverList() {
    return new ObserverList();
  }

  MessageFormatter bindDeleteFormatter(DeleteMessageFormatter presenter) {
    return presenter;
  }

  Model createModel() {
    return new ModelImpl();
  }

  MessageFormatter bindRenameFormatter(RenameMessageFormatter presenter) {
    return presenter;
  }

  DataProvider bindDataProvider(DataProviderImpl dataProviderImpl) {
    return dataProviderImpl;
  }
}
