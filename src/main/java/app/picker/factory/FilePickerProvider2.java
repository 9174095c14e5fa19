/*
 * Supplies the parts of a picker screen: a RemotePickerSortingFactory for navigation, and path
 * conversion both ways through resolvers built on the held PathProvider. Its entries become folder
 * upload targets. A resolver is built afresh on each call, so nothing is kept between calls beyond
 * the three constructor values.
 */
package app.picker.factory;

import android.content.Context;

import app.analytics4.ScreenState;
import app.path2.BasePathResolver;
import app.path2.RelativePathResolver;
import app.upload7.UploadTarget;
import navigation.NavigationFactory;
import settings.keys.PathProvider;
import ui.callback.SelectionCallback;

import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactory;

public class FilePickerProvider2 implements PickerScreenFactory {

    // region DEPENDENCIES

    public interface Factory {

        FilePickerProvider2 create(ScreenState router);
    }

    // endregion

    // region COMPONENTS

    private final ScreenState router;
    private final SelectionCallback settings;
    private final PathProvider mapper;

    // endregion

    // region LAYOUT

    public FilePickerProvider2(ScreenState router, SelectionCallback settings, PathProvider mapper) {

        this.router = router;
        this.settings = settings;
        this.mapper = mapper;
    }

    // endregion

    // region OPERATIONS

    @Override
    public NavigationFactory createScreen(Context context) {

        return new RemotePickerSortingFactory(context, settings, router);
    }

    @Override
    public String resolveName(String name) {

        // Turns the name into an absolute path. resolvePath does the reverse and turns a path into
        // a relative one, using the same PathProvider.
        return new BasePathResolver(mapper).toAbsolutePath(name);
    }

    @Override
    public UploadTarget createItem(String name) {

        // Items from this picker are always folder targets, whatever the name.
        return new UploadTarget.FolderTarget(name);
    }

    @Override
    public String resolvePath(String path) {

        return new RelativePathResolver(mapper).toRelativePath(path);
    }

    // endregion
}
