/*
 * Declares the Retrofit endpoints for remote file metadata. Both call the same meta resource with
 * pid and path query values and differ only in the fields list they request and the response type
 * they decode.
 */
package com.belnonex.evmelix.api.bll.meta

import com.belnonex.evmelix.api.bll.meta.exif.ExifMetaDataResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface MetadataService {
	/**
	 * Asks for size, name, times and image.exif only, so the response carries no id, type or share
	 * data.
	 */
	@GET("meta?fields=size,name,mtime,ctime,image.exif")
	fun getExifMetadata(@Query("pid") pid: String?, @Query("path") path: String?): Observable<ExifMetaDataResponse>
	
	@GET("meta?fields=id,type,size,writable,name,path,mtime,ctime,rshare")
	fun getFileMetadata(@Query("pid") pid: String?, @Query("path") path: String?): Observable<RemoteFileInfoResponse>
}
