/*
 * Gson-mapped record of one failed entry; every field is nullable.
 */
package com.belnonex.evmelix.api.bll.filesystem.response

import com.google.gson.annotations.SerializedName

data class FailedFileOperationResponse(
    @SerializedName("code")
    val code: Int?,

    @SerializedName("msg")
    val message: String?,

    @SerializedName(value = "src", alternate = ["path"])
    val sourcePath: String?,

    @SerializedName(value = "src_id", alternate = ["id"])
    val sourceId: String?
)
