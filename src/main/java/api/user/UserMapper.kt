/*
 * Copies each field of a user response into the domain User and runs it through the conversion
 * strategy: text fields are trimmed, the home value is normalized, and the admin and owner flags
 * are converted to booleans.
 */
package api.user

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.user.UserResponse

/**
 * Maps a [UserResponse] API object to the domain [files.model2.User] model.
 * Delegates value normalisation to [Converter].
 */
class UserMapper(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<Any, Any> {

    /**
     * Only home goes through normalizeString, while alias, email, descr and account are trimmed.
     * What null or malformed values become depends on the Converter that is passed in.
     */
    fun mapUser(response: UserResponse): files.model2.User = files.model2.User(
        alias = normalizationStrategy.trimString(response.alias),
        homeDirectory = normalizationStrategy.normalizeString(response.home),
        email = normalizationStrategy.trimString(response.email),
        description = normalizationStrategy.trimString(response.descr),
        isAdmin = normalizationStrategy.convertBoolean(response.is_admin),
        isOwner = normalizationStrategy.convertBoolean(response.is_owner),
        account = normalizationStrategy.trimString(response.account)
    )

    /**
     * Unchecked cast: an argument that is not a UserResponse throws ClassCastException.
     */
    override fun transform(item: Any): Any = mapUser(item as UserResponse)
}
