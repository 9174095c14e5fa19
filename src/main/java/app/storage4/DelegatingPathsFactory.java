package app.storage4;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.model.FileInfo2;

/**
 * Passes each request to a PathsProvider, so that provider can be used as a PathsFactory.
 */
public final class DelegatingPathsFactory implements PathsFactory {

	private final PathsProvider provider;

	DelegatingPathsFactory(PathsProvider provider) {
		this.provider = provider;
	}

	/**
	 * The factory is handed to InstanceFactory.create and the result is returned as a Provider.
	 */
	public static Provider wrap(PathsProvider provider) {
		return InstanceFactory.create(new DelegatingPathsFactory(provider));
	}

	@Override
	public FilePaths create(FileInfo2 item) {
		return provider.create(item);
	}
}
