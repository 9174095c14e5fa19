/*
 * File view model that loads items by offset and limit and emits positions to scroll to.
 */
package com.belnonex.evmelix.views.entity_view.pagination

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

import io.reactivex.Observable

interface IPagedFilesViewModel<T> : IFilesViewModel {
    fun loadRange(offset: Int, limit: Int)

    fun scrollToPositionEvent(): Observable<Int>
}
