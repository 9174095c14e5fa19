/*
 * Lets the paged remote picker act through an existing PagedRemoteFilesViewModel. Kotlin's `by`
 * delegation forwards every IEntityViewModel member to entityModel, so loading, listeners and data
 * sources are all that model's. loadRange belongs to IPagedRemotePickerFilesViewModel, so it is
 * forwarded by hand to the same instance.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker

import android.content.Context

import androidx.sqlite.db.SupportSQLiteQuery

import com.sellalin.zuzik.itemsview.gateway.GatewayFactory
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel
import com.belnonex.evmelix.db.query.query_builder_factory.QueryBuilderFactory
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner
import com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesViewModel

class PagedRemotePickerFilesViewModel @JvmOverloads constructor(
    context: Context,
    path: String,
    itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
    entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
    queryBuilderFactory: QueryBuilderFactory<SupportSQLiteQuery>,
    qtCleaner: QuickTourCleaner,
    private val entityModel: PagedRemoteFilesViewModel = PagedRemoteFilesViewModel(
        context,
        path,
        itemsGatewayFactory,
        queryBuilderFactory,
        entityViewDisplayParamsRepository,
        qtCleaner
    )
) : IPagedRemotePickerFilesViewModel<FileInfo>,
    IEntityViewModel<FileInfo, PagedDataSource<FileInfo>> by entityModel
{

    // The same offset and limit go unchanged to the delegate, so paging state lives only in
    // entityModel.
    override fun loadRange(offset: Int, limit: Int) {
        entityModel.loadRange(offset, limit)
    }

}
