package app.search.history;

import com.belnonex.evmelix.views.search.SearchHistoryView;
import com.belnonex.evmelix.views.search.SearchHistoryModel;

/**
 * Injects the model into the search history view.
 *
 */
public abstract class SearchHistoryViewInjector {

	/**
	 * Plain field assignment. A null model is stored as is.
	 */
	public static void setListener(SearchHistoryView target, SearchHistoryModel listener) {
		target.model = listener;
	}
}
