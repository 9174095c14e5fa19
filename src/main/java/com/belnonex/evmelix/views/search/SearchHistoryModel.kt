/*
 * Defines how the search history view talks to its model: inputs are pushed into the Observer
 * properties, the list comes back through state, and onStart and onStop bracket the model's
 * subscriptions.
 */
package com.belnonex.evmelix.views.search

import app.search.history.SearchHistoryItem
import io.reactivex.Observable
import io.reactivex.Observer

interface SearchHistoryModel {

    fun addItem(item: SearchHistoryItem)

    val itemsStream: Observable<SearchHistoryItem>

    val itemSelections: Observer<SearchHistoryItem>

    val clearRequests: Observer<Any>

    val reloadTrigger: Observer<Any>

    val state: Observable<State>

    fun onStart()

    fun onStop()

    data class State(val items: List<SearchHistoryItem>)
}
