/*
 * Builds Upload instances from dependencies supplied by injection, so callers need only the
 * UploadFactory interface. Each create call returns a new Upload. Every such Upload shares the
 * injected context, override predicate, loading model, temp directory cleaner and job factory, but
 * gets its own new EntityProviderFactory.
 */
package com.belnonex.evmelix.bll.upload_factory

import android.content.Context

import com.belnonex.evmelix.bll.DefaultUploadJobFactory
import com.belnonex.evmelix.bll.EntityProviderFactory
import com.belnonex.evmelix.bll.Upload
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner

import javax.inject.Inject

class UploadFactoryImpl @Inject constructor(
        private val context: Context,
        private val remoteFileOverridePredicate: RemoteFileOverridePredicate,
        private val filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
        private val tempDirectoryCleaner: TempDirectoryCleaner,
        private val defaultUploadJobFactory: DefaultUploadJobFactory)
    : UploadFactory {
    override fun create(): Upload {
        return Upload(
                context,
                EntityProviderFactory(),
                defaultUploadJobFactory,
                remoteFileOverridePredicate,
                filesLoadingModel,
                tempDirectoryCleaner)

    }

}
