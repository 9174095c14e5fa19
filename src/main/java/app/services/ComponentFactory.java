package app.services;

import javax.inject.Provider;
import dagger.internal.Factory;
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
public final class ComponentFactory implements Factory {
	private final Provider configProvider;
	private final Provider settingsProvider;
	private final Provider storageProvider;
	private final Provider httpClientProvider;
	private final Provider cacheProvider;
	private final Provider clockProvider;
	private final Provider loggerProvider;

	public ComponentFactory(Provider configProvider, Provider settingsProvider, Provider storageProvider, Provider httpClientProvider, Provider cacheProvider, Provider clockProvider, Provider loggerProvider) {
		this.configProvider = configProvider;
		this.settingsProvider = settingsProvider;
		this.storageProvider = storageProvider;
		this.httpClientProvider = httpClientProvider;
		this.cacheProvider = cacheProvider;
		this.clockProvider = clockProvider;
		this.loggerProvider = loggerProvider;
	}

	public static ComponentFactory create(Provider configProvider, Provider settingsProvider, Provider storageProvider, Provider httpClientProvider, Provider cacheProvider, Provider clockProvider, Provider loggerProvider) {
		return new ComponentFactory(configProvider, settingsProvider, storageProvider, httpClientProvider, cacheProvider, clockProvider, loggerProvider);
	}

	/**
	 * Argument names do not match the types; order follows the FileDeleter constructor.
	 */
	public static FileDeleter createImpl(RemoteResourceService config, RemoteFileService settings, LibraryRepository storage, EncryptionManager httpClient, FileStore cache, EventBus clock, DocumentNotifier logger) {
		return new FileDeleter(config, settings, storage, httpClient, cache, clock, logger);
	}

	@Override
	public FileDeleter get() {
		// Every provider is read on every get call, so each call builds a new component.
		return createImpl((RemoteResourceService) configProvider.get(), (RemoteFileService) settingsProvider.get(), (LibraryRepository) storageProvider.get(), (EncryptionManager) httpClientProvider.get(), (FileStore) cacheProvider.get(), (EventBus) clockProvider.get(), (DocumentNotifier) loggerProvider.get());
	}
}
