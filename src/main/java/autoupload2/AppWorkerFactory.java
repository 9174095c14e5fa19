/*
 * Abstract BaseWorkerFactory subtype with no members, extended by AutomaticUploadWorkerFactory.
 */
package autoupload2;

import app.inject.setters.BaseWorkerFactory;

public abstract class AppWorkerFactory extends BaseWorkerFactory {
}
