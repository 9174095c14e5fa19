package app.evrimex.move;

import factory.FactoryHolder;
import factory.FactoryWrapper;

import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

/**
 * Hands handler-task creation to the provider, wrapped for the factory registry.
 */
public final class HandlerTaskFactoryImpl implements HandlerTaskFactory {
   private final HandlerTaskProvider provider;

   HandlerTaskFactoryImpl(HandlerTaskProvider handlerTaskProvider) {
      this.provider = handlerTaskProvider;
   }

   public static FactoryHolder create(HandlerTaskProvider handlerTaskProvider) {
      return FactoryWrapper.wrap(new HandlerTaskFactoryImpl(handlerTaskProvider));
   }

   @Override
   public VideoThumbnailSource createHandlerTask(FileInfo2 fileInfo, ThumbnailSize size) {
      return this.provider.createHandlerTask(fileInfo, size);
   }
}
