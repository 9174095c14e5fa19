/*
 * Declares Retrofit GET calls on the meta endpoint that take a path id or a path as query
 * parameters and emit the parsed metadata through an RxJava Observable.
 */
package api2

import com.belnonex.evmelix.api.bll.meta.exif.ExifMetaDataResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FileMetaApi {

	@GET("meta?fields=id,parent_id,name,path,mtime,ctime,mhash,type,writable,readable,size,rshare,nmembers,teamfolder,image.width,image.height")
	public fun fetchMeta(@Query("pid") pathId: String?,
	                     @Query("path") path: String?): Observable<RemoteFileInfoResponse>

	/**
	 * Asks only for size, name, times and the image's EXIF data.
	 */
	@GET("meta?fields=size,name,mtime,ctime,image.exif")
	public fun fetchExif(@Query("pid") pathId: String?,
	                     @Query("path") path: String?): Observable<ExifMetaDataResponse>

}
