/*
 * Builds media3 data sources for one encrypted file by pairing the file's decrypted key with an
 * API client, both obtained from the object returned by getWorkManager(context).
 */
package datasource.crypto

import android.content.Context
import androidx.media3.datasource.DataSource
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.crypt.EvriMexDataSource
import app.encryption.FileKeyDecryptor
import app.model.FileInfo2
import app.workmanager.getWorkManager
import com.belnonex.evrimex.EvriMexNative

class EncryptedDataSourceFactory(
    private val sourceInfo: FileInfo2,
    context: Context
) : DataSource.Factory {

    /**
     * The client and decryptor are looked up once per factory, on first use. The key is not
     * cached: each createDataSource call decrypts it again and blocks the calling thread in
     * blockingGet until the result arrives.
     */
    private val repositoryLazy = lazy {
        getWorkManager(context).apiClientWrapper()
    }

    private val settingsLazy = lazy {
        getWorkManager(context).fileKeyDecryptor()
    }

    private fun key(): EvriMexNative.evrimex_key =
        settings().decryptKey(sourceInfo).blockingGet()

    private fun manifest(): ApiClientWrapper =
        repositoryLazy.value

    private fun settings(): FileKeyDecryptor =
        settingsLazy.value

    override fun createDataSource(): DataSource =
        EvriMexDataSource(sourceInfo, key(), manifest())
}
