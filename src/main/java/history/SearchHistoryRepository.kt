/*
 * Stores the search history as one JSON string in preferences through Gson, and reads it back as a
 * one-item Observable of a list.
 */
package history

import app.search.history.SearchHistoryItem
import com.google.gson.Gson
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.core.Observable

class SearchHistoryRepository(private val preferenceSettingsManager: PreferenceSettingsManager) :
    HistoryRepository {

    private val gson: Gson = Gson()

    override fun saveHistory(historyItems: List<SearchHistoryItem>) {
        preferenceSettingsManager.setHistoryJson(gson.toJson(historyItems))
    }

    override fun loadHistory(): Observable<*> {
        // Observable.just reads the stored JSON when loadHistory is called, not when the
        // Observable is subscribed.
        return Observable.just(preferenceSettingsManager.getHistoryJson())
            .map { json ->
                gson.fromJson(json, Array<SearchHistoryItem>::class.java) ?: emptyArray()
            }.flatMap {
                Observable.just(it.asList())
            }
    }

    override fun clearHistory() {
        preferenceSettingsManager.clearHistoryJson()
    }

}
