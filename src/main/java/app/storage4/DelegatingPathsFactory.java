package app.storage4;

import Ap.f_2;
import Ap.i_2;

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
	 * The factory is handed to f_2.a and the result is returned as an i_2.
	 */
	public static i_2 wrap(PathsProvider provider) {
		return f_2.a(new DelegatingPathsFactory(provider));
	}

	@Override
	public FilePaths create(FileInfo2 item) {
		return provider.create(item);
	}
}
