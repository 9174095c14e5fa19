/*
 * Builds environment attributes by adding, to an empty set, the result of a chain holding only the
 * orientation provider.
 */
package query.attributes

import provider.CategorySearchProvider
import android.content.Context

class AndroidEnvironment(private val context: Context) : CategorySearchProvider<Attributes> {
    override fun get(): Attributes {
        return Attributes()
            .add(
                DecoratorChain()
                    .addProvider(OrientationParamsProvider(context))
                    .get()
            )
    }

}
