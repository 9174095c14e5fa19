/*
 * Wraps a list data source so that each list it emits comes out sorted by the sorter's comparator
 * for one fixed sort type. Either an existing source is wrapped, or an initial list is copied into
 * a DefaultDataSource first. load maps every emission through an in-place sort.
 */
package com.belnonex.evmelix.core.pagination;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DefaultDataSource;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortedDataSource<T> implements DataSource<List<T>> {
    private final DataSource<List<T>> dataSource;
    private final Sorter<T> sorter;
    private final SortType sortType;

    public SortedDataSource(DataSource<List<T>> dataSource, Sorter<T> sorter, SortType sortType) {
        this.dataSource = dataSource;
        this.sorter = sorter;
        this.sortType = sortType;
    }

    public SortedDataSource(List<T> initialData, Sorter<T> sorter, SortType sortType) {
        // The copy means the sort in load never reorders the list the caller passed in.
        this.dataSource = new DefaultDataSource<>(new ArrayList<>(initialData));
        this.sorter = sorter;
        this.sortType = sortType;
    }

    @Override
    public Observable<List<T>> load() {
        return dataSource.load().map(new Function<List<T>, List<T>>() {
            @Override
            public List<T> apply(List<T> objects) throws Exception {
                // The comparator is fetched on each emission, and the emitted list itself is
                // reordered and returned rather than a sorted copy.
                Collections.sort(objects, sorter.getComparator(sortType));
                return objects;
            }
        });
    }
}
