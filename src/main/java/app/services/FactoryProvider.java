/*
 * Builds DeleteResultHandler instances. The debug flag is given per call, while the FileDeleter
 * and NotificationChannels come from two providers.
 */
package app.services;

import javax.inject.Provider;
import app.notifications3.NotificationChannels;

public final class FactoryProvider {
	private final Provider stateProvider;
	private final Provider dispatcherProvider;

	public FactoryProvider(Provider stateProvider, Provider dispatcherProvider) {
		this.stateProvider = stateProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	public static FactoryProvider create(Provider stateProvider, Provider dispatcherProvider) {
		return new FactoryProvider(stateProvider, dispatcherProvider);
	}

	public static DeleteResultHandler createService(boolean debugBuild, FileDeleter store, NotificationChannels notificationChannels) {
		return new DeleteResultHandler(debugBuild, store, notificationChannels);
	}

	public DeleteResultHandler createFor(boolean debugBuild) {
		// Both providers are queried on every call, so each handler gets whatever they return
		// then. stateProvider must yield a FileDeleter and dispatcherProvider a
		// NotificationChannels.
		return createService(debugBuild, (FileDeleter) stateProvider.get(), (NotificationChannels) dispatcherProvider.get());
	}
}
