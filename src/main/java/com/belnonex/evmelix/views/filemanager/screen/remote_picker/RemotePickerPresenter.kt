package com.belnonex.evmelix.views.filemanager.screen.remote_picker

import android.content.Context
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFileListController
import app.di.AppComponent
import app.feed.FeedContract
import app.files5.FileSourceFactory
import app.pagecache.CachedProviderClearer
import app.data.DataRepository

/**
 * Both delegated contracts forward to the same entityModel, so list state and feed state always
 * come from one object; passing a custom entityModel makes the other constructor arguments unused.
 */
class RemotePickerPresenter @JvmOverloads constructor(
    context: Context,
    path: String,
    itemsGatewayFactory: DataRepository,
    entityViewDisplayParamsRepository: AppComponent,
    queryBuilderFactory: FileSourceFactory,
    qtCleaner: CachedProviderClearer,
    private val entityModel: FeedContract = RemoteFileListController(
        context, path, itemsGatewayFactory as data.DataRepository,
        queryBuilderFactory, entityViewDisplayParamsRepository, qtCleaner,
    ),
) : FeedContract by entityModel {

    /**
     * Forwarded by hand because setVisibleRange belongs to neither delegated interface.
     */
    fun setVisibleRange(first: Int, last: Int) = (entityModel as RemoteFileListController).loadRange(first, last)
}
