/*
 * Contract with one method, observe, that returns an RxJava Observable whose element type is not
 * declared.
 */
package data.paging;

import io.reactivex.rxjava3.core.Observable;

public interface SortResult {
    Observable observe();
}
