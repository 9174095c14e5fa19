/*
 * Creates TextThumbnailSource objects by combining the caller's file, size and scaling strategy
 * with a ChunkReaderFactory and a ProcessorFactory from two javax.inject providers.
 */
package app.evrimex.move;

import javax.inject.Provider;

import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import crypto.chunkio.ChunkReaderFactory;

public final class UploadTaskProvider {

   private final Provider chunkReaderFactoryProvider;
   /**
    * Supplies the ProcessorFactory that createUploadTask passes as the last TextThumbnailSource
    * argument.
    */
   private final Provider uploadConfigProvider;

   public UploadTaskProvider(Provider chunkReaderFactoryProvider, Provider uploadConfigProvider) {
      this.chunkReaderFactoryProvider = chunkReaderFactoryProvider;
      this.uploadConfigProvider = uploadConfigProvider;
   }

   public static UploadTaskProvider create(Provider chunkReaderFactoryProvider, Provider uploadConfigProvider) {
      return new UploadTaskProvider(chunkReaderFactoryProvider, uploadConfigProvider);
   }

   /**
    * Builds a source from explicit dependencies, with no providers involved.
    */
   public static TextThumbnailSource newUploadTask(FileInfo2 fileInfo,
                                   ThumbnailSize size,
                                   ScalingStrategy scaleMode,
                                   ChunkReaderFactory chunkReaderFactory,
                                   ProcessorFactory uploadConfig) {
      return new TextThumbnailSource(fileInfo, size, scaleMode, chunkReaderFactory, uploadConfig);
   }

   public TextThumbnailSource createUploadTask(FileInfo2 fileInfo, ThumbnailSize size, ScalingStrategy scaleMode) {
      // Both providers are read and cast on each call, so a binding of another type fails here
      // with ClassCastException.
      return newUploadTask(fileInfo, size, scaleMode, (ChunkReaderFactory) chunkReaderFactoryProvider.get(), (ProcessorFactory) uploadConfigProvider.get());
   }
}
