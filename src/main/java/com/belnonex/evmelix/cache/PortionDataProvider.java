/*
 * Data provider that can also be asked for a limited portion (item count) of the data for a key.
 */
package com.belnonex.evmelix.cache;

import io.reactivex.Observable;

public interface PortionDataProvider<Key extends CacheableDTO, Data> extends DataProvider<Key, Data> {
    Observable<Data> getDataForKey(Key key, long portionSize);
}
