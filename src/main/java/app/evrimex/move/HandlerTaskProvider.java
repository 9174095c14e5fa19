/*
 * Creates VideoThumbnailSource objects for a file and thumbnail size, adding a
 * ProxyFileDescriptorOpener and an Android Handler taken from two javax.inject providers.
 */
package app.evrimex.move;

import javax.inject.Provider;

import android.os.Handler;
import app.model.FileInfo2;
import app.storage5.ProxyFileDescriptorOpener;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public final class HandlerTaskProvider {
   private final Provider handlerFactoryProvider;
   private final Provider handlerProvider;

   public HandlerTaskProvider(Provider handlerFactoryProvider, Provider handlerProvider) {
      this.handlerFactoryProvider = handlerFactoryProvider;
      this.handlerProvider = handlerProvider;
   }

   public static HandlerTaskProvider create(Provider handlerFactoryProvider, Provider handlerProvider) {
      return new HandlerTaskProvider(handlerFactoryProvider, handlerProvider);
   }

   public static VideoThumbnailSource newHandlerTask(FileInfo2 fileInfo,
                                                     ThumbnailSize size,
                                                     ProxyFileDescriptorOpener opener,
                                                     Handler handler) {
      // Builds a source from explicit dependencies, with no providers involved.
      return new VideoThumbnailSource(fileInfo, size, opener, handler);
   }

   public VideoThumbnailSource createHandlerTask(FileInfo2 fileInfo, ThumbnailSize size) {
      // Both providers are read and cast on every call, and handlerFactoryProvider yields the
      // opener. A binding of another type fails here with ClassCastException.
      return newHandlerTask(fileInfo, size, (ProxyFileDescriptorOpener) handlerFactoryProvider.get(), (Handler) handlerProvider.get());
   }
}
