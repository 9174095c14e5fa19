/*
 * Describes the result of deleting a share: id, share type, code and message.
 */
package com.belnonex.evmelix.api.bll.share.delete

import sharing.ShareType
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property keeps the wire format.
 */
data class DeleteShareResponse (
    @SerializedName("id")
    val id: String?,
    @SerializedName("share_type")
    val shareType: ShareType?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("msg")
    val message: String?
)
