/*
 * Supplies ItemList objects. get() reads all six stored providers on every call, casts their
 * results to the collaborator types and passes them to createInstance, which calls the ItemList
 * constructor. The class implements app.inject.Provider, while its fields are app.core.Provider, a
 * separate interface from another package.
 */
package app.lists;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.cache2.FileStore;
import app.eventbus.EventBus;
import app.inject.Provider;
import app.remote.api.RemoteFileService;
import app.remote.api.RemoteResourceService;
import app.rx.Scheduler;

public final class ItemListProvider implements Provider {
   /**
    * Raw providers matched by position to ItemList's parameters: settingsProvider gives the
    * ApiClientWrapper, clientProvider the RemoteResourceService, loggerProvider the
    * RemoteFileService, dispatcherProvider the Scheduler, resourcesProvider the FileStore and
    * storageProvider the EventBus.
    */
   private final app.core.Provider settingsProvider;
   private final app.core.Provider clientProvider;
   private final app.core.Provider loggerProvider;
   private final app.core.Provider dispatcherProvider;
   private final app.core.Provider resourcesProvider;
   private final app.core.Provider storageProvider;

   public ItemListProvider(app.core.Provider settingsProvider, app.core.Provider clientProvider, app.core.Provider loggerProvider, app.core.Provider dispatcherProvider, app.core.Provider resourcesProvider, app.core.Provider storageProvider) {
      this.settingsProvider = settingsProvider;
      this.clientProvider = clientProvider;
      this.loggerProvider = loggerProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.resourcesProvider = resourcesProvider;
      this.storageProvider = storageProvider;
   }

   public static ItemListProvider create(app.core.Provider settingsProvider, app.core.Provider clientProvider, app.core.Provider loggerProvider, app.core.Provider dispatcherProvider, app.core.Provider resourcesProvider, app.core.Provider storageProvider) {
      return new ItemListProvider(settingsProvider, clientProvider, loggerProvider, dispatcherProvider, resourcesProvider, storageProvider);
   }

   public static ItemList createInstance(ApiClientWrapper apiClientWrapper, RemoteResourceService remoteResourceService, RemoteFileService remoteFileService, Scheduler scheduler, FileStore fileStore, EventBus eventBus) {
      return new ItemList(apiClientWrapper, remoteResourceService, remoteFileService, scheduler, fileStore, eventBus);
   }

   @Override
   public ItemList get() {
      // Builds a new ItemList on each call. A provider that returns the wrong type fails at its
      // cast with ClassCastException.
      return createInstance((ApiClientWrapper)this.settingsProvider.get(), (RemoteResourceService)this.clientProvider.get(), (RemoteFileService)this.loggerProvider.get(), (Scheduler)this.dispatcherProvider.get(), (FileStore)this.resourcesProvider.get(), (EventBus)this.storageProvider.get());
   }
}
