/*
 * Contract for turning a FileInfo into what the UI shows: an image resource sized for a given
 * width and height, a display name, icons, and date texts. It also answers encrypted-folder
 * questions for single entries and for lists. It can look up an encrypted folder's key file
 * through an ApiClientWrapper and resolve a decoded path through a cached remote file manager.
 * Implementations receive the collaborators as arguments rather than holding them.
 */
package com.belnonex.evmelix.core.dal.decor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;

import io.reactivex.Observable;

import java.util.List;

public interface IFileInfoDecorator {
    /**
     * Both overloads must return a non-null ImageResource for the requested dimensions; one takes
     * the list-item wrapper and the other a bare FileInfo.
     */
    @NonNull
    ImageResource getImageResource(@NonNull ItemWrapper<FileInfo> item,
                                   int modifiedWidth, int modifiedHeight);

    @NonNull
    ImageResource getImageResource(@NonNull FileInfo fileInfo,
                                   int modifiedWidth, int modifiedHeight);

    @NonNull
    String getDisplayName(@NonNull FileInfo fileInfo);

    Bitmap getDefaultIcon(@NonNull FileInfo fileInfo);

    int getIconResIdByType(@NonNull FileInfo fileInfo);

    boolean isFileContentEncrypted(@NonNull FileInfo fileInfo);

    boolean isTopLevelEncryptedFolder(@NonNull FileInfo fileInfo);

    boolean isRootOfEncryptedFolder(@NonNull FileInfo fileInfo);

    boolean isEncryptedFolder(@NonNull FileInfo fileInfo);

    boolean isLookLikeEncryptedFolderRootKeyFile(@NonNull FileInfo fileInfo);

    boolean containsEncryptedRootFolder(@NonNull List<FileInfo> fileInfos);

    boolean containsEncryptedItems(@NonNull List<FileInfo> fileInfos);

    String getLastModifiedTextRepresentation(@NonNull FileInfo fileInfo);

    String getLastModifiedDateDescription(@NonNull FileInfo fileInfo);

    String getCreateDateDescription(@NonNull FileInfo fileInfo);

    /**
     * Delivers results as an Observable of pairs, so the caller subscribes to receive them.
     */
    Observable<Pair<FileInfo, FileInfo>> findEncryptedFolderKeyFile(@NonNull FileInfo directory, @NonNull ApiClientWrapper apiManager);

    /**
     * Returns a non-null Optional, so callers test presence instead of checking for null.
     */
    @NonNull
    Optional<String> getDecodedPath(@NonNull FileInfo directory, @NonNull ICachedRemoteFileMgr cachedRemoteFileProvider);

    boolean hasThumbnail(FileInfo info, int width, int height);

    boolean isShadowFile(FileInfo fileInfo);
}
