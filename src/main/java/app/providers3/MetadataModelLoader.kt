package app.providers3

import app.crypto.FileProcessingManager
import f3.b_2
import L2.g_2
import R2.n_2
import java.nio.ByteBuffer

class MetadataModelLoader(
    private val dataFetcherFactory: FileDataFetcherFactory,
    private val fileProcessingManager: FileProcessingManager
) : n_2<ToolIcons, ByteBuffer> {
    /**
     * Width, height and options are ignored because the embedded picture is returned at its stored
     * size.
     */
    override fun b(model: ToolIcons, width: Int, height: Int, options: g_2): n_2.a_2<ByteBuffer> {
        val dataFetcher = dataFetcherFactory.createDataFetcher(model.fileInfo)
        return n_2.a_2(
            b_2(model),
            dataFetcher
        )
    }

    /**
     * Only models whose file the processing manager supports are handed to this loader.
     */
    override fun a(model: ToolIcons): Boolean {
        return fileProcessingManager.supports(model.fileInfo)
    }
}
