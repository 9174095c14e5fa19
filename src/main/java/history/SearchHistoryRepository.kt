package history

import app.search.history.SearchHistoryItem
import com.google.gson.Gson
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import qq.s_2

class SearchHistoryRepository(private val preferenceSettingsManager: PreferenceSettingsManager) :
    HistoryRepository {

    private val gson: Gson = Gson()

    /**
     * History is stored as one JSON array string; saving replaces the whole previous list.
     */
    override fun saveHistory(historyItems: List<SearchHistoryItem>) {
        preferenceSettingsManager.setHistoryJson(gson.toJson(historyItems))
    }

    override fun loadHistory(): s_2<*> {
        return s_2.z0(preferenceSettingsManager.getHistoryJson())
            .C0 { json ->
                gson.fromJson(json, Array<SearchHistoryItem>::class.java) ?: emptyArray()
            }.i0 {
                s_2.z0(it.asList())
            }
    }

    override fun clearHistory() {
        preferenceSettingsManager.clearHistoryJson()
    }

}
