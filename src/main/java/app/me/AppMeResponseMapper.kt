/*
 * Turns an AppMeResponse into an AppMe by passing each copied field through a single Converter.
 * Nested developer and refresh_token objects are read with safe calls, so when either is absent
 * each of its fields reaches the converter as null rather than throwing.
 */
package app.me

import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import com.belnonex.evmelix.api.bll.app.AppMeResponse
import files.model2.AppMe

/**
 * Any Converter can be passed in; when none is given, each mapper creates its own
 * DefaultPreferenceValues.
 */
class AppMeResponseMapper(
    private val normalizationStrategy: Converter = DefaultPreferenceValues()
) : Transformer<AppMeResponse, AppMe> {

    override fun transform(from: AppMeResponse): AppMe {
        // homepage and publication_url go through normalizeString while the other text fields go
        // through trimString, so the two groups can be cleaned differently by the Converter.
        return AppMe(
            created = normalizationStrategy.convertLong(from.created),
            developerEmail = normalizationStrategy.trimString(from.developer?.email),
            developerName = normalizationStrategy.trimString(from.developer?.name),
            homepage = normalizationStrategy.normalizeString(from.homepage),
            id = normalizationStrategy.convertInteger(from.id),
            mayPublish = normalizationStrategy.convertBoolean(from.may_publish),
            name = normalizationStrategy.trimString(from.name),
            privateFolder = normalizationStrategy.trimString(from.private_folder),
            privateFolderId = normalizationStrategy.trimString(from.private_folder_id),
            publicationUrl = normalizationStrategy.normalizeString(from.publication_url),
            refreshTokenExpires = normalizationStrategy.convertLong(from.refresh_token?.expires),
            refreshTokenExpiresIn = normalizationStrategy.convertInteger(from.refresh_token?.expires_in),
            refreshTokenInstanceId = normalizationStrategy.trimString(from.refresh_token?.instance_id),
            refresh_token_scope = normalizationStrategy.trimString(from.refresh_token?.scope),
            status = normalizationStrategy.trimString(from.status)
        )
    }
}
