/*
 * Glide model loader for byte-buffer models. It accepts only models whose file info the processing
 * manager supports. For each accepted model it pairs a cache key built from the model with a
 * fetcher that the factory chooses.
 */
package app.providers3

import app.crypto.FileProcessingManager
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.nio.ByteBuffer

class MetadataModelLoader(
    private val dataFetcherFactory: FileDataFetcherFactory,
    private val fileProcessingManager: FileProcessingManager
) : ModelLoader<ByteBufferModel, ByteBuffer> {
    override fun buildLoadData(model: ByteBufferModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<ByteBuffer> {
        val dataFetcher = dataFetcherFactory.createDataFetcher(model.fileInfo)
        // ObjectKey depends on the model's equals and hashCode, so two models that compare equal
        // share cached results.
        return ModelLoader.LoadData(
            ObjectKey(model),
            dataFetcher
        )
    }

    override fun handles(model: ByteBufferModel): Boolean {
        return fileProcessingManager.supports(model.fileInfo)
    }
}
