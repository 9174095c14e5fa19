/*
 * Wraps RxJava blocking calls so that they return plain values: each call blocks the current
 * thread until the source finishes, and any exception becomes null or a given default.
 */
package com.belnonex.evmelix.utils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public class RxUtil {

    public static <T> T blockingGet(Single<T> single) {
        try {
            return single.blockingGet();
        }catch (Exception e){
            // A failed Single and a Single whose value is null both give null here, so callers
            // cannot tell them apart.
            return null;
        }
    }

    public static <T> T blockingGet(Single<T> single, T defValue) {
        try {
            return single.blockingGet();
        }catch (Exception e){
            return defValue;
        }
    }

    public static <T> T blockingGet(Observable<T> observable){
        try {
            // Only the first item is taken; an Observable that completes empty throws
            // NoSuchElementException, which also turns into null.
            return observable.blockingFirst();
        }catch (Exception e){
            return null;
        }
    }

    public static Throwable blockingGet(Completable completable) {
        try {
            // Completable.blockingGet returns the error rather than throwing it, and null on
            // completion.
            return completable.blockingGet();
        }catch (Exception e){
            return null;
        }
    }

    public static <T> T blockingGet(Maybe<T> maybe) {
        try {
            // An empty Maybe also gives null.
            return maybe.blockingGet();
        }catch (Exception e){
            return null;
        }
    }
}
