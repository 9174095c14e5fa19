/*
 * An empty abstract subclass that adds nothing to app.inject.setters.BaseWorkerFactory.
 */
package app.upload.worker;

public abstract class BaseWorkerFactory extends app.inject.setters.BaseWorkerFactory {
}
