package app.services;

import app.cache2.FileStore;
import app.crypto.EncryptionManager;
import app.documents.DocumentNotifier;
import app.eventbus.EventBus;
import files.sharing.LibraryRepository;
import app.remote.api.RemoteFileService;
import app.remote.api.RemoteResourceService;

/**
 * Provider that assembles a core component from seven injected providers.
 */
public final class ComponentFactory implements Ap.e_2 {
	private final Qr.a_2 configProvider;
	private final Qr.a_2 settingsProvider;
	private final Qr.a_2 storageProvider;
	private final Qr.a_2 httpClientProvider;
	private final Qr.a_2 cacheProvider;
	private final Qr.a_2 clockProvider;
	private final Qr.a_2 loggerProvider;

	public ComponentFactory(Qr.a_2 configProvider, Qr.a_2 settingsProvider, Qr.a_2 storageProvider, Qr.a_2 httpClientProvider, Qr.a_2 cacheProvider, Qr.a_2 clockProvider, Qr.a_2 loggerProvider) {
		this.configProvider = configProvider;
		this.settingsProvider = settingsProvider;
		this.storageProvider = storageProvider;
		this.httpClientProvider = httpClientProvider;
		this.cacheProvider = cacheProvider;
		this.clockProvider = clockProvider;
		this.loggerProvider = loggerProvider;
	}

	public static ComponentFactory create(Qr.a_2 configProvider, Qr.a_2 settingsProvider, Qr.a_2 storageProvider, Qr.a_2 httpClientProvider, Qr.a_2 cacheProvider, Qr.a_2 clockProvider, Qr.a_2 loggerProvider) {
		return new ComponentFactory(configProvider, settingsProvider, storageProvider, httpClientProvider, cacheProvider, clockProvider, loggerProvider);
	}

	/**
	 * Argument names do not match the types; order follows the CoreComponent constructor.
	 */
	public static CoreComponent createImpl(RemoteResourceService config, RemoteFileService settings, LibraryRepository storage, EncryptionManager httpClient, FileStore cache, EventBus clock, DocumentNotifier logger) {
		return new CoreComponent(config, settings, storage, httpClient, cache, clock, logger);
	}

	@Override
	public CoreComponent get() {
		// Every provider is read on every get call, so each call builds a new component.
		return createImpl((RemoteResourceService) configProvider.get(), (RemoteFileService) settingsProvider.get(), (LibraryRepository) storageProvider.get(), (EncryptionManager) httpClientProvider.get(), (FileStore) cacheProvider.get(), (EventBus) clockProvider.get(), (DocumentNotifier) loggerProvider.get());
	}
}
