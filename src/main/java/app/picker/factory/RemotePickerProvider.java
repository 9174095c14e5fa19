/*
 * Supplies a remote picker screen: a RemotePickerFactory for navigation, and name and path
 * conversion handed to two injected Transformers. Its entries become file upload targets. The
 * class keeps no conversion logic of its own, so changing how names or paths map means changing
 * the injected Transformers.
 */
package app.picker.factory;

import android.content.Context;

import app.analytics4.ScreenState;
import app.lifecycle2.Transformer;
import app.upload7.UploadTarget;
import navigation.NavigationFactory;
import ui.callback.SelectionCallback;

import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactory;

public class RemotePickerProvider implements PickerScreenFactory {

    // region DEPENDENCIES

    public interface Factory {

        RemotePickerProvider create(ScreenState router);
    }

    // endregion

    // region COMPONENTS

    private final ScreenState router;
    private final SelectionCallback settings;
    private final Transformer nameMapper;
    private final Transformer pathMapper;

    // endregion

    // region LAYOUT

    public RemotePickerProvider(ScreenState router, SelectionCallback settings, Transformer nameMapper, Transformer pathMapper) {

        this.router = router;
        this.settings = settings;
        this.nameMapper = nameMapper;
        this.pathMapper = pathMapper;
    }

    // endregion

    // region OPERATIONS

    @Override
    public NavigationFactory createScreen(Context context) {

        return new RemotePickerFactory(context, settings, router);
    }

    @Override
    public String resolveName(String name) {

        // transform returns Object, so the result is cast. A Transformer that produces a
        // non-String throws ClassCastException here, while a null result passes through as null.
        return (String) nameMapper.transform(name);
    }

    @Override
    public UploadTarget createItem(String name) {

        // Items from this picker are always file targets, whatever the name.
        return new UploadTarget.FileTarget(name);
    }

    @Override
    public String resolvePath(String path) {

        // Paths go through pathMapper while names go through nameMapper, so the two conversions
        // can differ.
        return (String) pathMapper.transform(path);
    }

    // endregion
}
