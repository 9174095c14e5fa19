/*
 * Fetches the ConfigProvider instance on first use, without locking, and exposes its config list
 * statically.
 */
package app.config4

import configs.ConfigProvider

object ConfigHolder {
    private val lazyConfig =
        lazy(LazyThreadSafetyMode.NONE) { ConfigProvider.getInstance() }
    @JvmStatic
    fun getConfigList() = getConfig().getConfigs()
    private fun getConfig(): ConfigProvider = lazyConfig.value
}
