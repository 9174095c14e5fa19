/*
 * Exposes items in two ways: load builds an observable of paged lists from the paging factory and
 * page size, and loadAll returns the gateway's full list. status hands back the given stream
 * unchanged.
 */
package com.sellalin.zuzik.itemsview.recyclerview.adapter

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.sellalin.zuzik.itemsview.gateway.Gateway
import io.reactivex.Observable

class PagedDataSource<Item : Any>(
    private val dataSourceFactory: androidx.paging.DataSource.Factory<Int, Item>,
    private val pageSize: Int,
    private val gateway: Gateway<List<Item>>,
    private val status: Observable<Status>
) : DataSource<PagedList<Item>> {
    override fun load(): Observable<PagedList<Item>> =
        RxPagedListBuilder(dataSourceFactory, pageSize)
            .buildObservable()

    fun loadAll(): Observable<List<Item>> =
        gateway.execute()

    fun status() = status

    enum class Status {
        RUNNING, SUCCESS, FAILED
    }
}
