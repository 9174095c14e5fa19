package data;

import io.reactivex.rxjava3.core.Single;

/**
 * Loads one folder's items when subscribed.
 */
public interface DataSource {
    Single load();
}
