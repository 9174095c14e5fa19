/*
 * Implements AutoUploadFactory by handing each create call to an UploadTaskFactory; wrap puts one
 * new instance inside a dagger InstanceFactory, which returns that same instance on every get.
 */
package app.camera.upload2;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

public final class AutoUploadFactoryImpl implements AutoUploadFactory {

    private final UploadTaskFactory managerFactory;

    AutoUploadFactoryImpl(UploadTaskFactory managerFactory) {
        this.managerFactory = managerFactory;
    }

    /**
     * Wraps the new instance in an InstanceFactory for injection.
     */
    public static Factory<AutoUploadFactory> wrap(UploadTaskFactory managerFactory) {
        return InstanceFactory.create(new AutoUploadFactoryImpl(managerFactory));
    }

    @Override
    public CameraUploadEnabler create(boolean includePhotos) {
        // The flag passes through unchanged, and UploadTaskFactory resolves its other dependencies
        // from providers on each call.
        return managerFactory.createTask(includePhotos);
    }
}
