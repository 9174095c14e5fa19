/*
 * Implements FolderTaskFactory by forwarding each folder list to FolderTaskProvider. create wraps
 * one instance in Dagger's InstanceFactory, whose provider always returns that same object.
 */
package app.evrimex.move;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

import java.util.List;

public final class FolderTaskFactoryImpl implements FolderTaskFactory {
   private final FolderTaskProvider provider;

   FolderTaskFactoryImpl(FolderTaskProvider folderTaskProvider) {
      this.provider = folderTaskProvider;
   }

   public static Provider create(FolderTaskProvider folderTaskProvider) {
      return InstanceFactory.create(new FolderTaskFactoryImpl(folderTaskProvider));
   }

   @Override
   public FileKeysLoader createFolderTask(List folderList) {
      return this.provider.createFolderTask(folderList);
   }
}
