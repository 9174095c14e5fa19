/*
 * Adapts a FactoryProvider to CreatorFactory: create passes the debug flag to createFor. wrap
 * exposes this adapter through a fixed-instance provider.
 */
package app.services;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BoundFactory implements CreatorFactory {
	private final FactoryProvider source;

	BoundFactory(FactoryProvider source) {
		this.source = source;
	}

	public static Provider wrap(FactoryProvider source) {
		return InstanceFactory.create(new BoundFactory(source));
	}

	@Override
	public DeleteResultHandler create(boolean debugBuild) {
		return this.source.createFor(debugBuild);
	}
}
