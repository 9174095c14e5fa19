/*
 * Dagger factory that builds a new FileDeleter on each get() from seven providers. get() calls
 * every provider and casts each result to the createImpl parameter type at the same position.
 * createImpl passes the values on in constructor order and is the static path for callers that
 * already hold the instances.
 */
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

public final class ComponentFactory implements Factory {
	/**
	 * Field names follow the createImpl parameter names, so this one must yield a
	 * RemoteResourceService, favoritesRepositoryProvider a RemoteFileService and
	 * localShareLinkEntitySourceProvider a LibraryRepository.
	 */
	private final Provider localFileInfoSourceProvider;
	private final Provider favoritesRepositoryProvider;
	private final Provider localShareLinkEntitySourceProvider;
	private final Provider encryptionManagerProvider;
	private final Provider fileCacheManagerProvider;
	private final Provider eventBusProvider;
	private final Provider notifierProvider;

	public ComponentFactory(Provider localFileInfoSourceProvider, Provider favoritesRepositoryProvider, Provider localShareLinkEntitySourceProvider, Provider encryptionManagerProvider, Provider fileCacheManagerProvider, Provider eventBusProvider, Provider notifierProvider) {
		this.localFileInfoSourceProvider = localFileInfoSourceProvider;
		this.favoritesRepositoryProvider = favoritesRepositoryProvider;
		this.localShareLinkEntitySourceProvider = localShareLinkEntitySourceProvider;
		this.encryptionManagerProvider = encryptionManagerProvider;
		this.fileCacheManagerProvider = fileCacheManagerProvider;
		this.eventBusProvider = eventBusProvider;
		this.notifierProvider = notifierProvider;
	}

	/**
	 * Only stores the providers; none of them is queried until get().
	 */
	public static ComponentFactory create(Provider localFileInfoSourceProvider, Provider favoritesRepositoryProvider, Provider localShareLinkEntitySourceProvider, Provider encryptionManagerProvider, Provider fileCacheManagerProvider, Provider eventBusProvider, Provider notifierProvider) {
		return new ComponentFactory(localFileInfoSourceProvider, favoritesRepositoryProvider, localShareLinkEntitySourceProvider, encryptionManagerProvider, fileCacheManagerProvider, eventBusProvider, notifierProvider);
	}

	/**
	 * Argument names do not match the types; order follows the FileDeleter constructor.
	 */
	public static FileDeleter createImpl(RemoteResourceService localFileInfoSource, RemoteFileService favoritesRepository, LibraryRepository localShareLinkEntitySource, EncryptionManager encryptionManager, FileStore fileCacheManager, EventBus eventBus, DocumentNotifier notifier) {
		return new FileDeleter(localFileInfoSource, favoritesRepository, localShareLinkEntitySource, encryptionManager, fileCacheManager, eventBus, notifier);
	}

	@Override
	public FileDeleter get() {
		// A provider bound to another type throws ClassCastException here. Each call builds a
		// fresh FileDeleter, so two get() calls give two instances.
		return createImpl((RemoteResourceService) localFileInfoSourceProvider.get(), (RemoteFileService) favoritesRepositoryProvider.get(), (LibraryRepository) localShareLinkEntitySourceProvider.get(), (EncryptionManager) encryptionManagerProvider.get(), (FileStore) fileCacheManagerProvider.get(), (EventBus) eventBusProvider.get(), (DocumentNotifier) notifierProvider.get());
	}
}
