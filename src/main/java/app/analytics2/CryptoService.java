/*
 * Declares asynchronous encryption work: decrypt, encrypt, key-pair generation and key loading
 * each return a Completable that reports only completion or failure.
 */
package app.analytics2;

import java.security.NoSuchAlgorithmException;

import analytics3.ActionParameters;
import io.reactivex.rxjava3.core.Completable;
import app.session2.DeviceInfoSource;
import query.attributes.Attributes;

public interface CryptoService {
    Completable decrypt(String value, Attributes attributes);

    Completable encrypt(String value, String extra, ActionParameters actionParameters);

    Completable generateKeyPair();

    /**
     * Unlike the other operations, key loading can also fail synchronously with
     * NoSuchAlgorithmException, before any Completable is returned.
     */
    Completable loadKey(DeviceInfoSource source) throws NoSuchAlgorithmException;

    void setEnabled(boolean enabled);
}
