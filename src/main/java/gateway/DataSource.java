package gateway;

import io.reactivex.rxjava3.core.Observable;

/**
 * Fetches a folder's items straight from the server, outside the paged local list.
 */
public interface DataSource {
    Observable execute();
}
