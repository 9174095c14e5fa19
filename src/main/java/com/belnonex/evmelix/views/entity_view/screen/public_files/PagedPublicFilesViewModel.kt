/*
 * Exposes a PagedRemoteFilesViewModel as an IPagedPublicFilesViewModel. Every IEntityViewModel
 * member, typed on PagedDataSource of FileInfo, is forwarded to model through Kotlin delegation.
 * loadRange, the only member the interface adds, is passed to model explicitly. No logic of its
 * own sits between callers and model.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files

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

/**
 * The primary constructor stores only model. The other arguments matter only when the secondary
 * constructor builds model from them.
 */
class PagedPublicFilesViewModel(
        context: Context,
        path: String,
        itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
        entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
        queryBuilderFactory: QueryBuilderFactory<SupportSQLiteQuery>,
        qtCleaner: QuickTourCleaner,
        private val model: PagedRemoteFilesViewModel
) : IPagedPublicFilesViewModel<FileInfo>,
        IEntityViewModel<FileInfo, PagedDataSource<FileInfo>> by model {
    /**
     * Builds the wrapped model from these same arguments. PagedRemoteFilesViewModel takes
     * queryBuilderFactory before entityViewDisplayParamsRepository, the reverse of their order
     * here.
     */
    constructor(context: Context,
                path: String,
                itemsGatewayFactory: GatewayFactory<List<FileInfo>>,
                entityViewDisplayParamsRepository: EntityViewDisplayParamsRepository,
                queryBuilderFactory: QueryBuilderFactory<SupportSQLiteQuery>,
                qtCleaner: QuickTourCleaner) :
            this(context,
                    path,
                    itemsGatewayFactory,
                    entityViewDisplayParamsRepository,
                    queryBuilderFactory,
                    qtCleaner,
                    PagedRemoteFilesViewModel(
                            context,
                            path,
                            itemsGatewayFactory,
                            queryBuilderFactory,
                            entityViewDisplayParamsRepository,
                            qtCleaner
                    ))

    /**
     * Offset and limit reach model unchanged, with no range checks at this level.
     */
    override fun loadRange(offset: Int, limit: Int) {
        model.loadRange(offset, limit)
    }
}
