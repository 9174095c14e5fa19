package app.formats2

import com.google.gson.annotations.SerializedName

/**
 * Settings of a file category, as deserialized from JSON
 * @property category The category of the file
 * @property categorySubname Optional subname for the category
 * @property extensions List of extensions of this category
 * @property officeEditable If set, category is office-editable
 * @property supportsThumbnail If set, category supports thumbnails
 * @property apiEditable If set, category is API-editable
 */
data class Data(

    @SerializedName("category")
    val category: String,

    @SerializedName("categorySubname")
    val categorySubname: String?,

    @SerializedName("extensions")
    val extensions: List<String>?,

    @SerializedName("officeEditable")
    val officeEditable: Boolean,

    @SerializedName("supportsThumbnail")
    val supportsThumbnail: Boolean,

    @SerializedName("apiEditable")
    val apiEditable: Boolean

)
