/*
 * Implements MoveTaskFactory by handing each request to MoveTaskProvider.createMoveTask. create
 * wraps one instance in Dagger's InstanceFactory, so that provider always returns the same
 * factory.
 */
package app.evrimex.move;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

import app.enums.ConflictPolicy;
import app.model.FileInfo2;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class MoveTaskFactoryImpl implements MoveTaskFactory {
   private final MoveTaskProvider provider;

   MoveTaskFactoryImpl(MoveTaskProvider moveTaskProvider) {
      this.provider = moveTaskProvider;
   }

   public static Provider create(MoveTaskProvider moveTaskProvider) {
      return InstanceFactory.create(new MoveTaskFactoryImpl(moveTaskProvider));
   }

   @Override
   public EncryptedMoveTask createMoveWithPolicy(FileInfo2 sourceFile, String newName, ConflictPolicy conflictPolicy, ApiClientWrapper client) {
      // Each call builds a new EncryptedMoveTask whose services are read afresh from the
      // provider's bindings.
      return this.provider.createMoveTask(sourceFile, newName, conflictPolicy, client);
   }
}
