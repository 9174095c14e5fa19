/*
 * Builds a request that creates a share for a file, sending only the options that were set and
 * mapping the response through the given transformer.
 */
package app.view2

import api.createService
import api.mapResponse
import app.decode.Transformer
import io.reactivex.rxjava3.core.Observable
import session.Result
import app.descriptor2.Descriptor
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import share.ShareApi

class CreateShareLinkRequest(private val fileDescriptor: Descriptor, private val ttl: Long?, private val password: String?, private val writable: Boolean?, private val apiClientWrapper: ApiClientWrapper, private val responseTransformer: Transformer<Any, Any>) : BackupView {

	override fun produce(): Observable<Result> = createService(apiClientWrapper, ShareApi::class).createShare(fileDescriptor.dirPid, fileDescriptor.relativePath, buildParams()).mapResponse(responseTransformer)

	/**
	 * The map keeps insertion order. A null or zero ttl and a null or empty password are left out,
	 * and writable is sent as the text true or false.
	 */
	private fun buildParams() = linkedMapOf<String?, String?>().apply {
		if (ttl != null && ttl != 0L)
			put("ttl", ttl.toString())
		if (password != null && password.isNotEmpty())
			put("password", password)
		if (writable != null)
			put("writable", writable.toString())
	}
}
