/*
 * Declares how callers obtain an EncryptedMoveTask, with or without a conflict policy.
 */
package app.evrimex.move;

import app.enums.ConflictPolicy;
import app.model.FileInfo2;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public interface MoveTaskFactory {

    /**
     * Passes a null ConflictPolicy, which MoveTaskFactoryImpl forwards unchanged to the task.
     */
    default EncryptedMoveTask createMove(FileInfo2 sourceFile, String newName, ApiClientWrapper client) {
        return createMoveWithPolicy(sourceFile, newName, null, client);
    }

    EncryptedMoveTask createMoveWithPolicy(FileInfo2 sourceFile, String newName, ConflictPolicy conflictPolicy, ApiClientWrapper client);
}
