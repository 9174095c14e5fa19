package chooser;

import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;

/**
 * Loads the targets a ChooserView offers and reports them to its listener.
 */
public interface ChooserAdapterFactory extends RemotePickerChooser.Model {
}
