package app.evrimex.move;

import factory.FactoryHolder;
import factory.FactoryWrapper;

import java.util.List;

/**
 * Hands folder-task creation to the provider, wrapped for the factory registry.
 */
public final class FolderTaskFactoryImpl implements FolderTaskFactory {
   private final FolderTaskProvider provider;

   FolderTaskFactoryImpl(FolderTaskProvider folderTaskProvider) {
      this.provider = folderTaskProvider;
   }

   public static FactoryHolder create(FolderTaskProvider folderTaskProvider) {
      return FactoryWrapper.wrap(new FolderTaskFactoryImpl(folderTaskProvider));
   }

   @Override
   public FileKeysLoader createFolderTask(List folderList) {
      return this.provider.createFolderTask(folderList);
   }
}
