package app.evrimex.move;

import dagger.internal.InstanceFactory;

import app.enums.FitMode;
import app.model.FileInfo2;
import app.thumbnail2.ScaleMode;
import app.thumbnail2.ThumbnailSize;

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
      ScaleMode sampler) {
    return creator.createTask(file, target, options, sampler);
  }

  // Wraps a single new instance with InstanceFactory.create, so all callers share one factory.
  public static dagger.internal.Provider provideTaskFactory(BitmapLoadTaskCreator creator) {
    return InstanceFactory.create(new BitmapLoadTaskFactoryImpl(creator));
  }
}
