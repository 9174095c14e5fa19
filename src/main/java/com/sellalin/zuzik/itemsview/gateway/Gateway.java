/*
 * A source of values of type T, delivered as an RxJava Observable.
 */
package com.sellalin.zuzik.itemsview.gateway;

import io.reactivex.Observable;

public interface Gateway<T> {

    Observable<T> execute();

}
