/*
 * Extends EntityViewModel for FileInfo lists with three changes. Emitted data sources are wrapped
 * in EncryptedDataSource. A FilePathHasBeenChangedException from the items gateway becomes a
 * listener callback instead of an error. Sort changes clear the QuickTourCleaner cache first.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote

import com.sellalin.zuzik.itemsview.gateway.Gateway
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.exception.FilePathHasBeenChangedException
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModel
import com.belnonex.evmelix.encryption.EncryptedDataSource
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DefaultRemoteFilesViewModel(
        itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
        sorter: Sorter<FileInfo>,
        entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
        private val qtCleaner: QuickTourCleaner
) : EntityViewModel<FileInfo>(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository),
        IDefaultRemoteFilesViewModel<FileInfo> {

    override fun dataSourceObservable(): Observable<DataSource<List<FileInfo>>> {
        return super.dataSourceObservable().map { EncryptedDataSource(it) as DataSource<List<FileInfo>> }
    }

    /**
     * Errors other than FilePathHasBeenChangedException pass through unchanged. For the
     * path-change case, the stream ends with no items and no error.
     */
    override fun executeItemsGateway(itemsGateway: Gateway<List<FileInfo>>): Observable<List<FileInfo>> {
        return super.executeItemsGateway(itemsGateway).onErrorResumeNext { error: Throwable ->
            if (error is FilePathHasBeenChangedException) {
                // The inherited listener is notified on the Android main thread through
                // scheduleDirect, so the call runs later and may arrive after the empty stream has
                // completed.
                AndroidSchedulers.mainThread().scheduleDirect {
                    listener.onParentItemHasBeenChanged(error.updatedFileInfo)
                }
                // empty completes at once, so subscribers see a normal completion in place of the
                // error.
                Observable.empty()
            } else {
                Observable.error(error)
            }
        }
    }

    /**
     * Clears the cache before super applies the new sort.
     */
    override fun onUpdateSortingType(sortType: SortType?) {
        qtCleaner.clearAllCache()
        super.onUpdateSortingType(sortType)
    }
}
