/*
 * Contract for getting state as an RxJava Single, refreshing it, and replacing items.
 */
package history;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
public interface HistoryRepository {
	Single getState();

	void refresh();

	void setItems(List list);
}
