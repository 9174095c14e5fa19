package app.menu.actions;

import app.result.Result;

/**
 * Creates an ActionSink bound to a given Result.
 */
public interface ActionSinkFactory {

    ActionSink create(Result result);
}
