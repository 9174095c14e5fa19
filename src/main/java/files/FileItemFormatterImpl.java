package files;

import app.common.DateFormatHelper;
import app.icons.ItemIconProvider;
import app.model.FileInfo2;
import app.util3.PathUtils;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

import java.util.Date;

/**
 * Formats file rows using preferences, an icon provider and a date helper.
 */
public class FileItemFormatterImpl implements FileItemFormatter{

    private final ItemIconProvider entityFormatter;
    private final PreferenceSettingsManager preferences;
    private final DateFormatHelper dateFormatter;

    FileItemFormatterImpl(ItemIconProvider entityFormatter, PreferenceSettingsManager preferences, DateFormatHelper dateFormatter) {
        this.entityFormatter = entityFormatter;
        this.preferences = preferences;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public String formatDate(FileInfo2 file) {
        // A value of zero means no date is known, so the row shows an empty string.
        if (file.v() == 0) {
            return "";
        } else {
            return dateFormatter.e(new Date(file.v()));
        }
    }

    @Override
    public IndexedFile createThumbnail(FileInfo2 file, int width, int height) {
        return entityFormatter.getIconForFileInfo(file, width, height);
    }

    @Override
    public IndexedFile createEntityThumbnail(EntityItemModel entity, int width, int height) {
        return entityFormatter.getIconForEntity(entity, width, height);
    }

    @Override
    public String formatName(FileInfo2 file) {
        String name;
        // The full name q() is kept when the preference M0 is set, when E() holds, or when z() has
        // no dot; otherwise PathUtils.k rewrites it.
        if (preferences.M0() || file.E() || !file.z().contains(".")) {
            name = file.q();
        } else {
            name = PathUtils.k(file.q());
        }
        return name;
    }

    @Override
    public String formatSize(FileInfo2 file) {
        // Zero yields an empty size string, the same rule as the date, using the same field v().
        if(file.v() == 0){
            return "";
        } else {
            return dateFormatter.b(file.v());
        }
    }

    @Override
    public int getCount(FileInfo2 file) {
        // Uses the default icon's index, not any count of files.
        return entityFormatter.getDefaultIcon(file).getIndex();
    }
}
