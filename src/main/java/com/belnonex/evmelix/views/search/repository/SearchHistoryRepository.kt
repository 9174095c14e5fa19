/*
 * Contract for reading and saving the whole list of past search entries at once.
 */
package com.belnonex.evmelix.views.search.repository

import app.search.history.SearchHistoryItem

import io.reactivex.Observable

interface SearchHistoryRepository {
    fun loadHistoryItems(): Observable<List<SearchHistoryItem>>

    fun saveHistoryItems(historyItems: List<SearchHistoryItem>)
}
