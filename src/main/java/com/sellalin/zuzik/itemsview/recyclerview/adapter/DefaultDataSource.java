/*
 * Serves a fixed list as a DataSource: load wraps the list given at construction in
 * Observable.just, which emits it once and then completes.
 */
package com.sellalin.zuzik.itemsview.recyclerview.adapter;

import io.reactivex.Observable;

import java.util.List;

public class DefaultDataSource<Item> implements DataSource<List<Item>> {

    private final List<Item> items;

    public DefaultDataSource(List<Item> items) {
        this.items = items;
    }

    @Override
    public Observable<List<Item>> load() {
        return Observable.just(items);
    }
}
