/*
 * Gson-mapped payload holding a nullable list of Data entries and a nullable version number.
 */
package com.belnonex.evmelix.api.response.entity

import com.google.gson.annotations.SerializedName
import app.formats2.Data

data class FormatRemoteConfigResponse(
    @field:SerializedName("data")
    val data: List<Data>?,

    @field:SerializedName("version")
    val version: Int?
)
