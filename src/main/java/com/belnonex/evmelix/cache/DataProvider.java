/*
 * Source that asynchronously emits data for a cacheable key and can cancel its pending jobs.
 */
package com.belnonex.evmelix.cache;

import io.reactivex.Observable;

public interface DataProvider<Key extends CacheableDTO, Data> extends JobStorage {
    Observable<Data> getDataForKey(Key key);
}
