/*
 * Extends EntityViewModel for FileInfo lists and changes two of its steps. Each data source it
 * emits is wrapped in EncryptedDataSource before subscribers see it. A sort change clears the
 * QuickTourCleaner cache before the base class applies it. The first three constructor arguments
 * go straight to the base class; only qtCleaner is kept here.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files

import com.sellalin.zuzik.itemsview.gateway.GatewayFactory
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModel
import com.belnonex.evmelix.encryption.EncryptedDataSource
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner

import io.reactivex.Observable

class DefaultPublicFilesViewModel(
        itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
        sorter: Sorter<FileInfo>,
        entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
        private val qtCleaner: QuickTourCleaner
) : EntityViewModel<FileInfo>(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository),
        IDefaultPublicFilesViewModel<FileInfo> {

    override fun dataSourceObservable(): Observable<DataSource<List<FileInfo>>> {
        // map keeps the stream one-to-one, producing one wrapper per emitted source. The cast
        // widens EncryptedDataSource back to the declared DataSource element type.
        return super.dataSourceObservable().map { EncryptedDataSource(it) as DataSource<List<FileInfo>> }
    }

    /**
     * The cache is cleared before super runs, and sortType is passed on unchanged even when null.
     */
    override fun onUpdateSortingType(sortType: SortType?) {
        qtCleaner.clearAllCache()
        super.onUpdateSortingType(sortType)
    }
}
