package com.belnonex.evmelix.core.utils.rx;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Runs one task per item, at most maxConcurrency of them at a time, and gathers every result the
 * tasks emit into one list (in the order they arrive) once all of them are done.
 */
public class RxQueue<T> {
    private final int maxConcurrency;

    public RxQueue(int maxConcurrency) {
        this.maxConcurrency = maxConcurrency;
    }

    public <R> Single<List<R>> enqueue(List<T> items, Function<? super T, ? extends ObservableSource<? extends R>> task) {
        return Observable.fromIterable(items)
                .<R>flatMap(task, maxConcurrency)
                .toList();
    }
}
