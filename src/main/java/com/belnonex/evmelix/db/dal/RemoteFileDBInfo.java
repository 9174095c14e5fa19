/*
 * Holds a remote file's attributes in public fields and serves them through the FileInfo
 * interface. Fields are filled either from another FileInfo or from the full constructor. Both
 * paths also store the byte form of a name collation key, so rows can be ordered by name. Share
 * links live only in an in-memory list; getShares, hasSharedLink and getShareLinkId all read that
 * list in insertion order. Equality is decided by path alone, while hashCode also mixes in the
 * name.
 */
package com.belnonex.evmelix.db.dal;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ImageInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.core.utils.hash.FileInfoUtil;
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity;
import com.belnonex.evmelix.manager.CollationUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteFileDBInfo implements FileInfo {
    private static final long serialVersionUID = 666532119672848608L;

    public static final String TABLE_NAME = "favorites";
    public static final String ID_FIELD_NAME = "evmelixId";
    /**
     * Filled only through addSharelink and emptied through deleteSharelinkById; none of the
     * constructors or copyInfoFrom touch it.
     */
    private final List<ShareLinkEntity> shares = new ArrayList<>();
    public String id;
    public String path;
    public String name;
    public boolean isDirectory;
    public long lastModified;
    public long creationTime;
    public long contentLength;
    public boolean isHidden;
    public boolean isReadable;
    public boolean isWritable;
    public boolean isTeamfolder;
    public ImageInfoDatabaseEntity imageInfo;
    public String decodedName;
    /**
     * Byte form of a CollationUtil key, so a stored row can be ordered by name with a plain byte
     * comparison.
     */
    public byte[] nameCollationKey;
    public String mHash;

    public RemoteFileDBInfo() {
    }

    /**
     * The collation key here is built from the source's decoded name, which the source may fall
     * back to its plain name for. The decodedName field is left null when the source has none.
     */
    public RemoteFileDBInfo(FileInfo fileInfo) {
        id = fileInfo.getId();
        path = fileInfo.getPath();
        name = fileInfo.getName();
        isDirectory = fileInfo.isDirectory();
        lastModified = fileInfo.getLastModified();
        creationTime = fileInfo.getCreationTime();
        contentLength = fileInfo.getContentLength();
        isHidden = fileInfo.isHidden();
        isReadable = fileInfo.isReadable();
        isWritable = fileInfo.isWritable();
        isTeamfolder = fileInfo.isTeamfolder();
        if (fileInfo.hasImageInfo()) {
            imageInfo = new ImageInfoDatabaseEntity(fileInfo.getImageInfo());
        }
        if (fileInfo.hasDecodedName()) {
            decodedName = fileInfo.getDecodedName();
        }
        nameCollationKey = CollationUtil.getCollationKey(fileInfo.getDecodedName()).toByteArray();
        mHash = fileInfo.getMHash();
    }

    /**
     * Unlike the copying constructor, the collation key here comes from the raw name, not
     * decodedName. A null imageInfo stays null instead of being wrapped.
     */
    public RemoteFileDBInfo(String id, String path, String name, boolean isDir, long lastModified, long creationTime, long contentLength, boolean isHidden, boolean isReadable, boolean isWritable, boolean isTeamfolder, ImageInfo imageInfo, String decodedName, String mHash) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.isDirectory = isDir;
        this.lastModified = lastModified;
        this.creationTime = creationTime;
        this.contentLength = contentLength;
        this.isHidden = isHidden;
        this.isReadable = isReadable;
        this.isWritable = isWritable;
        this.isTeamfolder = isTeamfolder;
        this.imageInfo = imageInfo != null ? new ImageInfoDatabaseEntity(imageInfo) : null;
        this.decodedName = decodedName;
        nameCollationKey = CollationUtil.getCollationKey(name).toByteArray();
        this.mHash = mHash;
    }

    /**
     * The copy carries every field that copyInfoFrom sets, but its share list starts empty because
     * copyInfoFrom never reads shares.
     */
    @Override
    public FileInfo copy() {
        RemoteFileDBInfo copy = new RemoteFileDBInfo();
        copy.copyInfoFrom(this);
        return copy;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isDirectory() {
        return isDirectory;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public long getCreationTime() {
        return creationTime;
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    @Override
    public boolean isHidden() {
        return isHidden;
    }

    @Override
    public boolean isReadable() {
        return isReadable;
    }

    @Override
    public boolean isWritable() {
        return isWritable;
    }

    @Override
    public boolean isTeamfolder() {
        return isTeamfolder;
    }

    /**
     * When the source has no image info or no decoded name, the current imageInfo and decodedName
     * are kept rather than cleared. The collation key is always rebuilt from getName.
     */
    public void copyInfoFrom(FileInfo fileInfo) {
        id = fileInfo.getId();
        path = fileInfo.getPath();
        name = fileInfo.getName();
        isDirectory = fileInfo.isDirectory();
        lastModified = fileInfo.getLastModified();
        creationTime = fileInfo.getCreationTime();
        contentLength = fileInfo.getContentLength();
        isHidden = fileInfo.isHidden();
        isReadable = fileInfo.isReadable();
        isWritable = fileInfo.isWritable();
        isTeamfolder = fileInfo.isTeamfolder();
        if (fileInfo.hasImageInfo()) {
            imageInfo = new ImageInfoDatabaseEntity(fileInfo.getImageInfo());
        }
        if (fileInfo.hasDecodedName()) {
            decodedName = fileInfo.getDecodedName();
        }
        nameCollationKey = CollationUtil.getCollationKey(fileInfo.getName()).toByteArray();
        mHash = fileInfo.getMHash();
    }

    /**
     * Child data is never held here, so callers get null and a count of zero rather than a list.
     */
    @Override
    public ArrayList<FileInfo> getChilds() {
        return null;
    }

    @Override
    public int getChildsCount(boolean recursive) {
        return 0;
    }

    @Override
    public int getMembersCount() {
        return 0;
    }

    /**
     * Directories sort before files, and two entries of the same kind compare by lower-cased name
     * in the default locale. For example, folder "b" against file "a" gives -1, while files "B"
     * and "a" give a positive value.
     */
    @Override
    public int compareTo(FileInfo another) {
        if (isDirectory && !another.isDirectory()) {
            return -1;
        } else if (!isDirectory && another.isDirectory()) {
            return 1;
        } else {
            return getName().toLowerCase(LocaleUtils.getDefault())
                    .compareTo(another.getName().toLowerCase(LocaleUtils.getDefault()));
        }
    }

    @Override
    public String getFullPath() {
        return getPath();
    }

    /**
     * Returns false when either path is null, so two entries without paths are never equal.
     */
    @Override
    public boolean isEqual(FileInfo compareElement) {
        return path != null && compareElement != null && path.equals(compareElement.getPath());
    }

    /**
     * Any FileInfo, including other implementations, is compared by path. Other objects fall back
     * to identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FileInfo) {
            return isEqual((FileInfo) o);
        } else {
            return super.equals(o);
        }
    }


    /**
     * Starts at 7 and folds in the name hash and then the path hash, each step multiplying by 31,
     * with null counted as 0.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = hash * 31 + (name == null ? 0 : name.hashCode());
        hash = hash * 31 + (path == null ? 0 : path.hashCode());
        return hash;
    }

    /**
     * Returns a fresh list, so callers can change it without altering the stored links.
     */
    @Override
    public List<ShareLinkEntity> getShares() {
        return new ArrayList<>(shares);
    }

    @Override
    public boolean hasSharedLink() {
        return getFirstValidShareLinkOrShareDir() != null;
    }

    /**
     * The field is set first so that FileInfoUtil.mHash sees the new time when it recomputes the
     * hash from this object.
     */
    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
        mHash = FileInfoUtil.mHash(this);
    }

    /**
     * Walks the links in insertion order and returns the first that reports itself valid, or null
     * when none does or the list is empty.
     */
    public ShareLinkEntity getFirstValidShareLinkOrShareDir() {
        for (ShareLinkEntity sharedLink : shares) {
            if (sharedLink.isSharelinkValid()) {
                return sharedLink;
            }
        }
        return null;
    }

    @Override
    public String getShareLinkId() {
        ShareLinkEntity firstValidShareLinkOrShareDir = getFirstValidShareLinkOrShareDir();
        if (firstValidShareLinkOrShareDir != null) {
            return firstValidShareLinkOrShareDir.getId();
        } else {
            return null;
        }
    }

    /**
     * Falls back to the plain name, so the result is null only when both are null.
     */
    @Override
    public String getDecodedName() {
        return decodedName != null ? decodedName : name;
    }

    @Override
    public boolean hasDecodedName() {
        return decodedName != null;
    }

    @Override
    public void addSharelink(ShareLinkEntity sharelink) {
        shares.add(sharelink);
    }

    /**
     * Removes only the first link whose id matches; a null sharelinkId throws NullPointerException
     * as soon as the list is non-empty.
     */
    @Override
    public void deleteSharelinkById(String sharelinkId) {
        for (int i = 0; i < shares.size(); i++) {
            if (sharelinkId.equals(shares.get(i).getId())) {
                shares.remove(i);
                // Stopping right after the removal avoids stepping over the element that has
                // shifted into index i.
                break;
            }
        }
    }

    @Override
    public boolean hasImageInfo() {
        return imageInfo != null;
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public String getMHash() {
        return mHash;
    }
}
