package pelrilix

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import app.dratera.GardaroWopiApi
import app.decode.Transformer
import app.descriptor2.PidDescriptor
import com.belnonex.evmelix.api.bll.gardaro.get_gardaro_file.GardaroFileResponse
import qq.s_2
import session.Result

/**
 * Starts a WOPI session for the directory and wraps either the transformed response or the error
 * into a Result.
 */
class GardaroFileLoader(
    private val dirDescriptor: PidDescriptor,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<GardaroFileResponse, Any>
) : SingleProvider {

    private fun loadFile(): s_2<Any> =
        apiClientWrapper.client
            .create(GardaroWopiApi::class.java)
            .initWopiSession(dirDescriptor.value)
            .C0(responseTransformer::transform)

    /**
     * Both success and failure become a Result, so the stream ends with a value rather than an
     * error.
     */
    override fun produce(): s_2<Result> = loadFile()
        .C0 { Result(it) }
        .J0 { Result(it) }

}
