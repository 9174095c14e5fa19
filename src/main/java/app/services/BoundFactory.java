package app.services;

import Ap.f_2;
import Ap.i_2;

public final class BoundFactory implements CreatorFactory {
	private final FactoryProvider source;

	BoundFactory(FactoryProvider source) {
		this.source = source;
	}

	/**
	 * Wraps the factory for the injection framework.
	 */
	public static i_2 wrap(FactoryProvider source) {
		return f_2.a(new BoundFactory(source));
	}

	@Override
	public AppDependencies create(boolean debugBuild) {
		return this.source.createFor(debugBuild);
	}
}
