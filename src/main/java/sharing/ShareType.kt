/*
 * Share kinds, which Gson writes and reads as sharelink and sharedir.
 */
package sharing

import com.google.gson.annotations.SerializedName

enum class ShareType {

    @SerializedName("sharelink")
    SHARE_LINK,

    @SerializedName("sharedir")
    SHARE_DIR
}
