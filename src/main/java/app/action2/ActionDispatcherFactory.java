/*
 * Creates an ActionDispatcher for a given Result.
 */
package app.action2;

import app.result.Result;

public interface ActionDispatcherFactory {
    ActionDispatcher createDispatcher(Result screenState);
}
