/*
 * Builds a PagingState from a sort type, a sort-order observable and a stream listener.
 */
package app.fileinfo3;

import app.sort.SortType;
import io.reactivex.rxjava3.core.Observable;
import app.events5.StreamListener;
import data.paging.PagingState;

public interface ItemFactory {
  PagingState create(SortType sortByName, Observable sortOrder, StreamListener streamListener);
}
