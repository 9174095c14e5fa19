/*
 * Abstract subtype of BaseWorkerFactory that adds no members of its own.
 */
package app.store;

import app.inject.setters.BaseWorkerFactory;

public abstract class UploadWorkerBase
    extends BaseWorkerFactory {
}
