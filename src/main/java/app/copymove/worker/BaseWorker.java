/*
 * Abstract type that adds no members of its own to BaseWorkerFactory.
 */
package app.copymove.worker;

import app.inject.setters.BaseWorkerFactory;

public abstract class BaseWorker extends BaseWorkerFactory {}
