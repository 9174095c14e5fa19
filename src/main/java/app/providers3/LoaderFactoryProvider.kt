/*
 * Adapts an injected provider into a Glide model loader factory, so each build call returns
 * whatever byte-buffer loader the provider supplies.
 */
package app.providers3

import javax.inject.Provider
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.nio.ByteBuffer

class LoaderFactoryProvider(
    private val loaderProvider: Provider<ModelLoader<ByteBufferModel, ByteBuffer>>
): ModelLoaderFactory<ByteBufferModel, ByteBuffer> {
    /**
     * The multi-factory is ignored, so no loader here is composed from other registered loaders.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ByteBufferModel, ByteBuffer> {
        return loaderProvider.get()
    }

    // The loaders come from the provider and hold nothing to release.
    override fun teardown() {
    }
}
