/*
 * Subtype of BaseWorkerFactory that DeleteWorkerAdapter extends. It declares no members of its
 * own.
 */
package app.delete;

import app.inject.setters.BaseWorkerFactory;

public abstract class DeleteWorkerFactory extends BaseWorkerFactory {
}
