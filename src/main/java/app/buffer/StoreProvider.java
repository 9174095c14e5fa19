package app.buffer;

import Ap.e_2;

import search.contract.SearchContract;
import app.search.SearchContentModel;

/**
 * Builds a new SearchViewModel on every get, from a freshly fetched contract and config.
 */
public final class StoreProvider implements e_2 {

	private final Qr.a_2 clientProvider;
	private final Qr.a_2 configProvider;

	public StoreProvider(Qr.a_2 clientProvider, Qr.a_2 configProvider) {
		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
	}

	public static StoreProvider create(Qr.a_2 clientProvider, Qr.a_2 configProvider) {
		return new StoreProvider(clientProvider, configProvider);
	}

	public static SearchViewModel createStore(SearchContract contract, SearchContentModel config) {
		return new SearchViewModel(contract, config);
	}

	@Override
	public SearchViewModel get() {
		return createStore((SearchContract) clientProvider.get(), (SearchContentModel) configProvider.get());
	}
}
