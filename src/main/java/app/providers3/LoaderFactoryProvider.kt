package app.providers3

import javax.inject.Provider
import R2.n_2
import R2.o_2
import R2.r_2
import java.nio.ByteBuffer

class LoaderFactoryProvider(
    private val loaderProvider: Provider<n_2<ToolIcons, ByteBuffer>>
): o_2<ToolIcons, ByteBuffer> {
    /**
     * A fresh loader comes from the provider on each call; the multi-factory is not used.
     */
    override fun d(multiFactory: r_2): n_2<ToolIcons, ByteBuffer> {
        return loaderProvider.get()
    }
}
