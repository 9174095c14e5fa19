/*
 * Implements UploadTaskFactory by forwarding each request to UploadTaskProvider. create wraps one
 * instance in Dagger's InstanceFactory, so that provider always returns the same factory, while
 * every call still builds a new TextThumbnailSource.
 */
package app.evrimex.move;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public final class UploadTaskFactoryImpl implements UploadTaskFactory {
   private final UploadTaskProvider provider;

   UploadTaskFactoryImpl(UploadTaskProvider uploadTaskProvider) {
      this.provider = uploadTaskProvider;
   }

   public static Provider create(UploadTaskProvider uploadTaskProvider) {
      return InstanceFactory.create(new UploadTaskFactoryImpl(uploadTaskProvider));
   }

   @Override
   public TextThumbnailSource createUploadTask(FileInfo2 fileInfo, ThumbnailSize size, ScalingStrategy scaleMode) {
      return this.provider.createUploadTask(fileInfo, size, scaleMode);
   }
}
