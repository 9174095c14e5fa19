/*
 * Supplies key providers from a shared factory that by default builds a new empty provider on each
 * call.
 */
package app.keys

class KeyProviderHolder {

    fun getProvider(): KeyHolder = factory()

    companion object {
        private var factory: () -> KeyHolder = ::createDefaultProvider

        private fun createDefaultProvider() = EmptyKeyProvider()
    }
}
