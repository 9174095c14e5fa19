/*
 * Runs EncryptedToPlainPathConverter first, then swaps the current user's folder path in the
 * result for the application name string from resources. The folder path and name are read on each
 * emission, not at construction.
 */
package com.belnonex.evmelix.encryption.camera_upload

import android.content.Context

import com.belnonex.evmelix.provider.EvmelixPathProvider
import com.belnonex.evmelix.utils.ApplicationNameProvider

import io.reactivex.Single

import javax.inject.Inject

class PlainPathToPathWithoutUserFolderConverterDecorator @Inject constructor(
        private val context: Context,
        private val pathConverter: EncryptedToPlainPathConverter,
        private val pathProvider: EvmelixPathProvider,
        private val applicationNameProvider: ApplicationNameProvider
) : Converter<String, Single<String>> {

    override fun convert(value: String): Single<String> {
        return pathConverter.convert(value)
                .map { plainPath ->
                    val currentUserFolderPath = pathProvider.currentUserFolderPath
                    val defaultDirectoryName = context.getString(applicationNameProvider.applicationNameResId)
                    // Every occurrence is replaced, not only a leading one. For example, with user
                    // folder /u1 and name App, /u1/Photos becomes App/Photos. An empty input stays
                    // empty.
                    plainPath.replace(currentUserFolderPath, defaultDirectoryName)
                }
    }
}
