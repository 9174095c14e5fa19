/*
 * Builds an EncryptionKeyProvider for a given FileInfo2.
 */
package encryption;

import app.model.FileInfo2;

public interface PresenterCreator {
    EncryptionKeyProvider create(FileInfo2 model);
}
