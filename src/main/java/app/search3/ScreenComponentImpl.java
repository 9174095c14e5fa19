/*
 * Keeps thirteen collaborators handed in at construction and returns each one from its own
 * overriding getter of ScreenComponent, so every call returns the same instance the graph
 * supplied. No getter builds, caches or checks anything; the component only passes references on.
 * Several getter names differ from the type they return (getPreviewComponent returns the camera
 * view-model factory, getCameraComponent the picture adapter), so callers are matched to a value
 * by return type, not by getter name.
 */
package app.search3;

import app.di.factories.StorageServiceFactory;
import app.preview.PictureAdapter;
import app.rearrange.ui.RearrangeViewModelFactory;
import app.remote.operation.FileActionHandler;
import app.save.SaveViewModelFactory;
import app.screen.ScreenController;
import app.service.ServiceFactory;
import camera2.CameraViewModelFactory;
import com.belnonex.evmelix.gallero.screens.crop.CropComponent;
import com.belnonex.evmelix.gallero.screens.filter.FilterComponent;
import com.belnonex.evmelix.gallero.screens.gallery.GalleryComponent;
import imaging.ImageProcessorComponent;
import permission.dialog.PermissionDialogLauncher;

/**
 * The scanner screens' component as the application graph builds it: it holds the factories of the
 * camera, crop, filter, gallery, rearrange and save screens and the helpers they share, made once
 * by the graph, and hands each out from the getter ScreenComponent declares for its type.
 */
public final class ScreenComponentImpl extends ScreenComponent {
    /**
     * All fields are final and set only in the constructor, so an instance is never swapped after
     * the component is built; none is checked for null, and a null passed in is returned as it is
     * by its getter.
     */
    private final CameraViewModelFactory cameraViewModelFactory;
    private final CropComponent.CropComponentFactory cropComponentFactory;
    private final ServiceFactory serviceFactory;
    private final PermissionDialogLauncher permissionDialogLauncher;
    private final ScreenController screenController;
    private final FilterComponent.FilterComponentFactory filterComponentFactory;
    private final GalleryComponent.GalleryComponentFactory galleryComponentFactory;
    private final ImageProcessorComponent imageProcessorComponent;
    private final RearrangeViewModelFactory rearrangeViewModelFactory;
    private final StorageServiceFactory storageServiceFactory;
    private final PictureAdapter pictureAdapter;
    private final SaveViewModelFactory saveViewModelFactory;
    private final FileActionHandler fileActionHandler;

    /**
     * Each parameter has a distinct type, so passing two arguments in the wrong order fails to
     * compile instead of wiring the wrong factory into a getter; the values are only stored.
     */
    public ScreenComponentImpl(
            CameraViewModelFactory cameraViewModelFactory,
            CropComponent.CropComponentFactory cropComponentFactory,
            ServiceFactory serviceFactory,
            PermissionDialogLauncher permissionDialogLauncher,
            ScreenController screenController,
            FilterComponent.FilterComponentFactory filterComponentFactory,
            GalleryComponent.GalleryComponentFactory galleryComponentFactory,
            ImageProcessorComponent imageProcessorComponent,
            RearrangeViewModelFactory rearrangeViewModelFactory,
            StorageServiceFactory storageServiceFactory,
            PictureAdapter pictureAdapter,
            SaveViewModelFactory saveViewModelFactory,
            FileActionHandler fileActionHandler) {
        this.cameraViewModelFactory = cameraViewModelFactory;
        this.cropComponentFactory = cropComponentFactory;
        this.serviceFactory = serviceFactory;
        this.permissionDialogLauncher = permissionDialogLauncher;
        this.screenController = screenController;
        this.filterComponentFactory = filterComponentFactory;
        this.galleryComponentFactory = galleryComponentFactory;
        this.imageProcessorComponent = imageProcessorComponent;
        this.rearrangeViewModelFactory = rearrangeViewModelFactory;
        this.storageServiceFactory = storageServiceFactory;
        this.pictureAdapter = pictureAdapter;
        this.saveViewModelFactory = saveViewModelFactory;
        this.fileActionHandler = fileActionHandler;
    }

    /**
     * Returns the camera view-model factory under the preview getter name that ScreenComponent
     * declares; renaming it means changing that declaration and its callers too.
     */
    @Override
    public CameraViewModelFactory getPreviewComponent() {
        return cameraViewModelFactory;
    }

    @Override
    public CropComponent.CropComponentFactory getCropScreenComponent() {
        return cropComponentFactory;
    }

    /**
     * Returns the ServiceFactory under the dialog getter name.
     */
    @Override
    public ServiceFactory getDialogComponent() {
        return serviceFactory;
    }

    /**
     * Returns the permission dialog launcher under the document getter name.
     */
    @Override
    public PermissionDialogLauncher getDocumentComponent() {
        return permissionDialogLauncher;
    }

    /**
     * Returns the screen controller under the editor getter name.
     */
    @Override
    public ScreenController getEditorComponent() {
        return screenController;
    }

    @Override
    public FilterComponent.FilterComponentFactory getFilterScreenComponent() {
        return filterComponentFactory;
    }

    @Override
    public GalleryComponent.GalleryComponentFactory getGalleryScreenComponent() {
        return galleryComponentFactory;
    }

    @Override
    public ImageProcessorComponent getImageProcessorComponent() {
        return imageProcessorComponent;
    }

    /**
     * Returns the rearrange view-model factory under the navigator getter name.
     */
    @Override
    public RearrangeViewModelFactory getNavigatorComponent() {
        return rearrangeViewModelFactory;
    }

    @Override
    public StorageServiceFactory getStorageComponent() {
        return storageServiceFactory;
    }

    @Override
    public PictureAdapter getCameraComponent() {
        return pictureAdapter;
    }

    /**
     * getComponent is the only getter with no screen in its name; it returns the save view-model
     * factory.
     */
    @Override
    public SaveViewModelFactory getComponent() {
        return saveViewModelFactory;
    }

    @Override
    public FileActionHandler getFileActionHandler() {
        return fileActionHandler;
    }
}
