/*
 * Contract for anything that supplies a value of type T as an Observable.
 */
package com.sellalin.zuzik.itemsview.recyclerview.adapter;

import io.reactivex.Observable;

public interface DataSource<T> {
    Observable<T> load();
}
