/*
 * Gson-mapped share identifier and type, serialized under the keys id and share_type.
 */
package sharing

import com.google.gson.annotations.SerializedName

data class DeleteShareDescriptor(
    @SerializedName("id") val id: String,
    @SerializedName("share_type") val shareType: ShareType,
)
