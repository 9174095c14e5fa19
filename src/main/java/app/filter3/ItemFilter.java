package app.filter3;

import app.model.FileInfo2;
import settings.keys.CipherTransform;
import settings.keys.PathProvider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Decides whether an item belongs to another user within the current account.
 */
public class ItemFilter {
    private final CipherTransform idResolver;
    private final PathProvider accountInfo;
    private final PreferenceSettingsManager settings;

    public ItemFilter(CipherTransform idResolver, PathProvider accountInfo, PreferenceSettingsManager settings) {
        this.idResolver = idResolver;
        this.accountInfo = accountInfo;
        this.settings = settings;
    }

    /**
     * True only for encrypted items whose transformed path matches the users folder, ignoring case,
     * and whose name differs from the current user name: another user's folder.
     */
    public boolean isForeignItem(FileInfo2 item) {
        return item.isEncrypted()
                && idResolver.transform(item.getPath()).equalsIgnoreCase(accountInfo.getUsersFolderPath())
                && !item.getName().equalsIgnoreCase(settings.getUserName());
    }
}
