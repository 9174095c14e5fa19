/*
 * Supplies FileKeysLoader objects for FolderTaskFactoryImpl, pairing each caller's folder list
 * with an ApiClientWrapper and a PathPairProcessor.
 */
package app.evrimex.move;

import javax.inject.Provider;

import app.directory.keys.PathPairProcessor;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import java.util.List;

/**
 * Builds FileKeysLoader instances. The client and settings are pulled from their providers on every
 * call.
 */
public final class FolderTaskProvider {

   private final Provider clientProvider;
   private final Provider settingsProvider;

   public FolderTaskProvider(Provider clientProvider, Provider settingsProvider) {
      this.clientProvider = clientProvider;
      this.settingsProvider = settingsProvider;
   }

   public static FolderTaskProvider create(Provider clientProvider, Provider settingsProvider) {
      return new FolderTaskProvider(clientProvider, settingsProvider);
   }

   /**
    * Takes every dependency explicitly, so it can build a loader without any providers.
    */
   public static FileKeysLoader newFolderTask(List folderList,
                                                                 ApiClientWrapper client,
                                                                 PathPairProcessor settings) {
      return new FileKeysLoader(folderList, client, settings);
   }

   public FileKeysLoader createFolderTask(List folderList) {
      // Raw provider values are cast at call time, so a binding of another type fails here with
      // ClassCastException.
      return newFolderTask(folderList, (ApiClientWrapper) clientProvider.get(), (PathPairProcessor) settingsProvider.get());
   }
}
