/*
 * Serves ShareLinkEntity lists by forwarding every IEntityViewModel call to the EntityViewModel
 * delegate, except sort changes, which first clear the qtCleaner cache. It also fetches one file's
 * remote metadata. A gateway is built per call and runs on the IO scheduler. Its first emission
 * arrives on the Android main thread and is routed to one of two callbacks.
 */
package com.belnonex.evmelix.views.entity_view.screen.share

import com.syvera.general.actions.ParamAction
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactoryImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModel
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShareFilesViewModel(
        private val apiClientWrapper: ApiClientWrapper,
        private val pidRepository: PidRepository,
        private val delegate: EntityViewModel<ShareLinkEntity>,
        private val qtCleaner: QuickTourCleaner
) :
        IShareFilesViewModel<ShareLinkEntity>,
        IEntityViewModel<ShareLinkEntity, DataSource<MutableList<ShareLinkEntity>>> by delegate {

    /**
     * firstOrError keeps only the first emission, so any later emissions from the gateway are
     * ignored.
     */
    fun loadFileMetadata(fileInfo: FileInfo, onLoaded: ParamAction<RemoteFileInfo?>, onError: ParamAction<Throwable?>) {
        GetFileMetadataGatewayFactoryImpl(apiClientWrapper, pidRepository).create(fileInfo)
                .execute()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    run {
                        // result wins: if both result and error are set, only onLoaded runs; if
                        // neither is set, no callback runs at all.
                        if (result.result != null)
                            onLoaded.execute(result.result)
                        else if (result.error != null)
                            onError.execute(result.error)
                    }
                }, {
                    // Stream failures also go to onError, including the error firstOrError raises
                    // when the gateway completes without emitting.
                    onError.execute(it)
                })

    }

    override fun onUpdateSortingType(sortType: SortType) {
        // The cache is cleared before the delegate applies the new sort type.
        qtCleaner.clearAllCache()
        delegate.onUpdateSortingType(sortType)
    }
}
