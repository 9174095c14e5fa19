/*
 * Implements HandlerTaskFactory by forwarding to HandlerTaskProvider. create wraps one instance in
 * Dagger's InstanceFactory, so that provider keeps returning the same factory, while each
 * createHandlerTask call still builds a new VideoThumbnailSource.
 */
package app.evrimex.move;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public final class HandlerTaskFactoryImpl implements HandlerTaskFactory {
   private final HandlerTaskProvider provider;

   HandlerTaskFactoryImpl(HandlerTaskProvider handlerTaskProvider) {
      this.provider = handlerTaskProvider;
   }

   public static Provider create(HandlerTaskProvider handlerTaskProvider) {
      return InstanceFactory.create(new HandlerTaskFactoryImpl(handlerTaskProvider));
   }

   @Override
   public VideoThumbnailSource createHandlerTask(FileInfo2 fileInfo, ThumbnailSize size) {
      return this.provider.createHandlerTask(fileInfo, size);
   }
}
