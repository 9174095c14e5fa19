/*
 * Lets Glide build the file thumbnail loader: each build returns whatever the injected provider
 * gives, without using the multi-model factory.
 */
package app.module

import android.graphics.Bitmap
import javax.inject.Provider
import app.model.FileInfo2
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class ThumbnailLoaderFactoryProvider(private val loaderProvider: Provider<ThumbnailLoaderFactory>) : ModelLoaderFactory<FileInfo2, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<FileInfo2, Bitmap> {
        // Whether calls share one loader or get new ones depends on the provider's scope.
        return loaderProvider.get()
    }

    // The loaders come from the provider and hold nothing to release.
    override fun teardown() {
    }
}
