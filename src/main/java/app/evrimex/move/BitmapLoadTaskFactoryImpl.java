/*
 * Implements BitmapLoadTaskFactory by passing every request straight to a BitmapLoadTaskCreator.
 */
package app.evrimex.move;

import dagger.internal.InstanceFactory;

import app.enums.FitMode;
import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BitmapLoadTaskFactoryImpl implements BitmapLoadTaskFactory {
  private final BitmapLoadTaskCreator creator;

  BitmapLoadTaskFactoryImpl(BitmapLoadTaskCreator creator) {
    this.creator = creator;
  }

  @Override
  public BitmapLoadTask create(FileInfo2 file, ThumbnailSize target, FitMode options,
      ScalingStrategy sampler) {
    // Every call produces a new task, and the creator fetches that task's collaborators from its
    // providers at this point.
    return creator.createTask(file, target, options, sampler);
  }

  // Wraps a single new instance with InstanceFactory.create, so all callers share one factory.
  public static dagger.internal.Provider provideTaskFactory(BitmapLoadTaskCreator creator) {
    return InstanceFactory.create(new BitmapLoadTaskFactoryImpl(creator));
  }
}
