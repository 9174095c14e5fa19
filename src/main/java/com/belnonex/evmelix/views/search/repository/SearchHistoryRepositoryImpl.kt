/*
 * Persists search history as one JSON array string held by the preference settings manager, using
 * Gson to convert in both directions.
 */
package com.belnonex.evmelix.views.search.repository

import com.google.gson.Gson
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import app.search.history.SearchHistoryItem

import io.reactivex.Observable

import javax.inject.Inject

class SearchHistoryRepositoryImpl
@Inject constructor(private val preferenceSettingsManager: PreferenceSettingsManager) : SearchHistoryRepository {

    private val gson = Gson()

    // The stored string is read when this method is called, not when the stream is subscribed; a
    // null Gson result becomes an empty list.
    override fun loadHistoryItems(): Observable<List<SearchHistoryItem>> = Observable.just(preferenceSettingsManager.searchHistoryItems)
            .map {
                gson.fromJson(it, Array<SearchHistoryItem>::class.java)
                    ?: emptyArray()
            }
            .flatMap { itemsArray -> Observable.just(itemsArray.toList()) }

    override fun saveHistoryItems(historyItems: List<SearchHistoryItem>) {
        preferenceSettingsManager.searchHistoryItems = gson.toJson(historyItems)
    }
}
