/*
 * Builds a remote backup adapter for a given backup directory path. The factory keeps its injected
 * dependencies and passes them, together with the path, into each new adapter. These include two
 * Availability instances told apart by the Wifi and Network qualifiers and the api client selected
 * by PrivateFolder.
 */
package com.belnonex.evmelix.backup

import android.content.Context
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.dependency_injection.qualifiers.PrivateFolder
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory
import com.belnonex.evmelix.provider.EvmelixPathProvider
import javax.inject.Inject

class EvmeLixRemoteBackupAdapterFactory @Inject constructor(
    private val context: Context,
    @Wifi private val wifiAvailability: Availability,
    @Network private val internetAvailability: Availability,
    private val evmelixPathProvider: EvmelixPathProvider,
    @PrivateFolder private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: PidRepository,
    private val backgroundJobFactory: BackgroundJobFactory,
    private val encryptedDeleteGatewayFactory: EncryptedDeleteGatewayFactory
) {
    /**
     * Each call returns a new adapter, and only the path differs between calls.
     * BackupSdkModelInitializerImpl calls this with the path it resolves once the device is
     * online.
     */
    fun create(backupDirPath: String): EvmeLixRemoteBackupAdapter = EvmeLixRemoteBackupAdapter(
        context,
        backupDirPath,
        wifiAvailability,
        internetAvailability,
        evmelixPathProvider,
        apiClientWrapper,
        pidRepository,
        backgroundJobFactory,
        encryptedDeleteGatewayFactory
    )
}
