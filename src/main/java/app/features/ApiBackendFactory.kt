/*
 * Supplies the features source as a SingleProvider<Result>: a FeaturesRepository built on the
 * shared API client with a FeaturesMapper that uses the default converters. Each getPresenter call
 * creates a new repository.
 */
package app.features

import app.callbacks2.SingleProvider
import features.FeaturesRepository
import session.Result
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class ApiBackendFactory internal constructor(private val apiClientWrapper: ApiClientWrapper) :
    PresenterSource {
    override fun getPresenter(): SingleProvider<Result> {
        return FeaturesRepository(
            apiClientWrapper,
            FeaturesMapper()
        )
    }
}
