/*
 * Shortcut for sources that implement Supplier: the value is read synchronously and mapped to a
 * CompletableSource without a regular upstream subscription. The caller falls back to its normal
 * path only when tryAsCompletable returns false.
 */
package Bq;

import java.util.Objects;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

abstract class ScalarXMapZHelper {
    // Maps a scalar source directly; returns false when the source is not scalar.
    static boolean tryAsCompletable(Object source, Function mapper, CompletableObserver observer) {
        if (source instanceof Supplier) {
            Supplier supplier = (Supplier) source;
            CompletableSource completable;
            try {
                Object item = supplier.get();
                // A null item skips the mapper and goes to EmptyDisposable.complete.
                if (item != null) {
                    Object mapped = mapper.apply(item);
                    Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                    completable = (CompletableSource) mapped;
                } else {
                    completable = null;
                }
            } catch (Throwable ex) {
                // Failures from get(), the mapper, the null check or the cast all end here; the
                // observer receives onSubscribe with an empty disposable and then onError, and
                // true is still returned because the source was handled.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (completable == null) {
                EmptyDisposable.complete(observer);
            } else {
                completable.subscribe(observer);
            }
            return true;
        }
        return false;
    }
}
