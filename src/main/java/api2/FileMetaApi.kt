package api2

import com.belnonex.evmelix.api.bll.meta.exif.ExifMetaDataResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import qq.s_2
import st.f_2
import st.t_2

interface FileMetaApi {

	/**
	 * Only the listed fields come back; a property read from RemoteFileInfoResponse that is
	 * missing from this list will not be filled by the server.
	 */
	@f_2("meta?fields=id,parent_id,name,path,mtime,ctime,mhash,type,writable,readable,size,rshare,nmembers,teamfolder,image.width,image.height")
	public fun fetchMeta(@t_2("pid") pathId: String,
	                     @t_2("path") path: String): s_2<RemoteFileInfoResponse>

	/**
	 * A narrower field set than fetchMeta, limited to size, name, times and the image exif block.
	 */
	@f_2("meta?fields=size,name,mtime,ctime,image.exif")
	public fun fetchExif(@t_2("pid") pathId: String,
	                     @t_2("path") path: String): s_2<ExifMetaDataResponse>

}
