/*
 * Abstract set of accessors for screen-level dependencies, each returning one factory, controller,
 * launcher or component. ComponentHolder hands out an instance, and callers pick the accessor they
 * need. It holds no state, so a concrete subclass decides how each object is built and whether it
 * is shared between calls.
 */
package app.search3;

import camera2.CameraViewModelFactory;
import com.belnonex.evmelix.gallero.screens.crop.CropComponent;
import com.belnonex.evmelix.gallero.screens.filter.FilterComponent;
import com.belnonex.evmelix.gallero.screens.gallery.GalleryComponent;
import imaging.ImageProcessorComponent;
import permission.dialog.PermissionDialogLauncher;
import app.preview.PictureAdapter;
import app.rearrange.ui.RearrangeViewModelFactory;
import app.save.SaveViewModelFactory;
import app.screen.ScreenController;
import app.service.ServiceFactory;
import app.di.factories.StorageServiceFactory;
import app.remote.operation.FileActionHandler;

public abstract class ScreenComponent {
    public abstract CameraViewModelFactory getPreviewComponent();

    public abstract CropComponent.CropComponentFactory getCropScreenComponent();

    public abstract ServiceFactory getDialogComponent();

    public abstract PermissionDialogLauncher getDocumentComponent();

    public abstract ScreenController getEditorComponent();

    public abstract FilterComponent.FilterComponentFactory getFilterScreenComponent();

    public abstract GalleryComponent.GalleryComponentFactory getGalleryScreenComponent();

    public abstract ImageProcessorComponent getImageProcessorComponent();

    public abstract RearrangeViewModelFactory getNavigatorComponent();

    public abstract StorageServiceFactory getStorageComponent();

    public abstract PictureAdapter getCameraComponent();

    /**
     * Returns the save screen's view model factory; its generic name matches ComponentHolder's
     * accessor rather than this return type, so search by type when changing it.
     */
    public abstract SaveViewModelFactory getComponent();

    /** The save screen's target picker. */
    public abstract FileActionHandler getFileActionHandler();
}
