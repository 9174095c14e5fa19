/*
 * Shows remote files in the picker through the shared entity view model, with two changes to the
 * base class. Every data source that the base class emits is wrapped in an EncryptedDataSource
 * before subscribers see it. A change of sort type first clears the whole quick tour cache and
 * only then reaches the base class.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker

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

class DefaultRemotePickerFilesViewModel(
    itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
    sorter: Sorter<FileInfo>,
    entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
    private val qtCleaner: QuickTourCleaner
) : EntityViewModel<FileInfo>(itemsGatewayFactory, sorter, entityViewDisplayParamsRepository),
    IDefaultRemotePickerFilesViewModel<FileInfo> {

    /**
     * Only the value emitted by the base stream is changed, so its timing and errors stay those of
     * super.dataSourceObservable().
     */
    override fun dataSourceObservable(): Observable<DataSource<List<FileInfo>>> =
        super.dataSourceObservable().map { dataSource -> EncryptedDataSource(dataSource) }

    override fun onUpdateSortingType(sortType: SortType) {
        // The cache is cleared before the base class applies the new sort type, so the base class
        // already runs with an empty quick tour cache.
        qtCleaner.clearAllCache()
        super.onUpdateSortingType(sortType)
    }
}
