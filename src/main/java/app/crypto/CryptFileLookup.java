/*
 * Finds an item's cache file and returns it only if it exists and looks complete. Completeness is
 * judged by comparing the file length with the item's size, converted by the native size function
 * when the item is encrypted. FileProcessingManager offers an optional decryptability check as a
 * second chance.
 */
package app.crypto;

import app.log.Log2;
import app.model.FileInfo2;
import app.storage4.PathsFactory;

import com.belnonex.evrimex.EvriMexNative;

import java.io.File;

public class CryptFileLookup {

    private final PathsFactory pathFactory;
    private final FileProcessingManager integrityChecker;

    public CryptFileLookup(PathsFactory pathFactory, FileProcessingManager integrityChecker) {
        this.pathFactory = pathFactory;
        this.integrityChecker = integrityChecker;
    }

    private boolean isValidFile(FileInfo2 info, boolean ensureDecryptable, File file) {
        try {
            if (file.exists()) {
                if (info.isEncrypted()) {
                    // Because && binds tighter than ||, the decryptability check runs only when
                    // the length differs and ensureDecryptable is true.
                    return file.length() == EvriMexNative.convertCryptToPlainSize(info.getSize())
                            || ensureDecryptable && integrityChecker.isDecryptable(info);
                } else {
                    return file.length() == info.getSize()
                            || ensureDecryptable && integrityChecker.isDecryptable(info);
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
        }

        return false;
    }

    public File findValidFile(FileInfo2 info, boolean ensureDecryptable) {
        File file = pathFactory.create(info).getCacheFile();
        // Null means there is no usable cache file for this item.
        return isValidFile(info, ensureDecryptable, file) ? file : null;
    }
}
