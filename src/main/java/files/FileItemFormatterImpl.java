/*
 * Formats list items by delegating thumbnails and the count to an ItemIconProvider, name trimming
 * to the extension preference, and both date strings to DateFormatHelper. Both date methods treat
 * a last-modified value of zero as absent and return an empty string.
 */
package files;

import app.common.DateFormatHelper;
import app.icons.ItemIconProvider;
import app.model.FileInfo2;
import app.util3.PathUtils;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;

import java.util.Date;

public class FileItemFormatterImpl implements FileItemFormatter{

    private final ItemIconProvider entityFormatter;
    private final PreferenceSettingsManager preferences;
    private final DateFormatHelper dateFormatter;

    /**
     * Package-private, so FileItemFormatterProvider in this package builds it for injection.
     */
    FileItemFormatterImpl(ItemIconProvider entityFormatter, PreferenceSettingsManager preferences, DateFormatHelper dateFormatter) {
        this.entityFormatter = entityFormatter;
        this.preferences = preferences;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public String formatDate(FileInfo2 file) {
        // Zero means there is no timestamp; it is not formatted as the epoch.
        if (file.getLastModified() == 0) {
            return "";
        } else {
            return dateFormatter.getTextRepresentation(new Date(file.getLastModified()));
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
        // The decrypted name is kept when the extension setting is on, for folders, or when the name
        // has no dot; otherwise its extension is stripped.
        if (preferences.showExtention() || file.isDirectory() || !file.getName().contains(".")) {
            name = file.getDecryptedName();
        } else {
            name = PathUtils.extractFileNameWithoutExtension(file.getDecryptedName());
        }
        return name;
    }

    @Override
    public String formatSize(FileInfo2 file) {
        // The last-modified date as dd.MM.yyyy; zero yields an empty string, the same rule as the
        // date above.
        if(file.getLastModified() == 0){
            return "";
        } else {
            return dateFormatter.getDateDescription(file.getLastModified());
        }
    }

    @Override
    public int getCount(FileInfo2 file) {
        // ItemViewModelFactory passes this default-icon index as the count for edited-file and
        // generic upload tasks.
        return entityFormatter.getDefaultIcon(file).getIndex();
    }
}
