/*
 * Declares cryptographic operations on FileInfo2 and RemoteDir items that use EvriMexNative keys.
 * They derive keys for files, folders and items, encrypt and decrypt files between a local and a
 * cloud FileInfo2, decrypt text, and expose the crypto context as a Completable.
 */
package app.common;

import app.model.FileInfo2;
import app.model.RemoteDir;

import com.belnonex.evrimex.EvriMexNative;

import io.reactivex.rxjava3.core.Completable;

public interface Closeable {
    String encryptFile(FileInfo2 local, EvriMexNative.evrimex_key key, FileInfo2 cloud) throws EvriMexNative.EvriMexException;

    String decryptText(String encrypted, String decryptedKey);

    EvriMexNative.evrimex_key fileKey(FileInfo2 file);

    EvriMexNative.evrimex_key folderKey(RemoteDir dir);

    EvriMexNative.evrimex_key itemKey(FileInfo2 file);

    Completable getCryptoContext();

    String decryptFile(FileInfo2 cloud, EvriMexNative.evrimex_key key, FileInfo2 local);

    EvriMexNative.evrimex_key folderCryptKey(RemoteDir dir) throws EvriMexNative.EvriMexException;

    EvriMexNative.evrimex_key entityKey(FileInfo2 file) throws EvriMexNative.EvriMexException;
}
