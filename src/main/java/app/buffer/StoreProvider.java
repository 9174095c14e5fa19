/*
 * Dagger factory that builds a SearchViewModel from a search contract and a search content model,
 * pulling both from their providers.
 */
package app.buffer;

import javax.inject.Provider;

import dagger.internal.Factory;

import search.contract.SearchContract;
import app.search.SearchContentModel;

public final class StoreProvider implements Factory {

	private final Provider clientProvider;
	private final Provider configProvider;

	public StoreProvider(Provider clientProvider, Provider configProvider) {
		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
	}

	public static StoreProvider create(Provider clientProvider, Provider configProvider) {
		return new StoreProvider(clientProvider, configProvider);
	}

	public static SearchViewModel createStore(SearchContract contract, SearchContentModel config) {
		return new SearchViewModel(contract, config);
	}

	/**
	 * Each call fetches both dependencies again and returns a new view model; the casts fail if a
	 * provider yields another type.
	 */
	@Override
	public SearchViewModel get() {
		return createStore((SearchContract) clientProvider.get(), (SearchContentModel) configProvider.get());
	}
}
