/*
 * Supplies a result lazily as an RxJava Single from load().
 */
package app.backup2;

import io.reactivex.rxjava3.core.Single;

public interface ResultSupplier {
    Single load();
}
