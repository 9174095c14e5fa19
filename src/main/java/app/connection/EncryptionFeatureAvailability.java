/*
 * Contract exposing one RxJava Single through source(); the Single's element type is not declared
 * here.
 */
package app.connection;

import io.reactivex.rxjava3.core.Single;

public interface EncryptionFeatureAvailability {
    Single source();
}
