/*
 * SortResult over a fixed list: observe emits that same list object once through Observable.just
 * and then completes.
 */
package data.paging;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class SortResultImpl implements SortResult {
    private final List items;

    public SortResultImpl(List list) {
        this.items = list;
    }

    @Override
    public Observable observe() {
        return Observable.just(this.items);
    }
}
