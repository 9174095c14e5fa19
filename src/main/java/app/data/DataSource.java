package app.data;

import io.reactivex.rxjava3.core.Observable;

/**
 * A source of list items: emits the items of one list when subscribed.
 */
public interface DataSource {
    Observable observeItems();
}
