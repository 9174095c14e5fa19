package app.camera.upload2;

import Ap.f_2;
import Ap.i_2;

/**
 * Adapter that forwards create() to UploadTaskFactory so it can be injected as AutoUploadFactory.
 */
public final class AutoUploadFactoryImpl implements AutoUploadFactory {

    private final UploadTaskFactory managerFactory;

    AutoUploadFactoryImpl(UploadTaskFactory managerFactory) {
        this.managerFactory = managerFactory;
    }

    /**
     * Wraps the new instance in an i_2 holder for injection.
     */
    public static i_2 wrap(UploadTaskFactory managerFactory) {
        return f_2.a(new AutoUploadFactoryImpl(managerFactory));
    }

    /**
     * The flag is passed through unchanged; it becomes the enabler's includeVideos argument
     * despite the parameter name.
     */
    @Override
    public CameraUploadEnabler create(boolean includePhotos) {
        return managerFactory.createTask(includePhotos);
    }
}
