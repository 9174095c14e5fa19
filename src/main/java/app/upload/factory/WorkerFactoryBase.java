/*
 * Empty abstract layer over BaseWorkerFactory that the upload worker factory extends.
 */
package app.upload.factory;

import app.inject.setters.BaseWorkerFactory;

public abstract class WorkerFactoryBase extends BaseWorkerFactory {
}
