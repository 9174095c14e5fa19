/*
 * Wraps a java.io.File as a FileInfo for the device's local storage, answering every query by
 * asking the file system at call time, so results follow changes on disk. The only extra state is
 * a UI selection flag. Listing builds a new LocalFileInfo for each child name, and copies are
 * rebuilt from the path alone. Features this wrapper does not support (share links, image info,
 * ids, decoded names) return null, false or do nothing.
 */
package com.belnonex.evmelix.core.dal;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ImageInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.core.utils.hash.FileInfoUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalFileInfo implements FileInfo {

    private static final long serialVersionUID = -8868869115294053254L;
    /**
     * Selection flag; it plays no part in equals, hashCode, compareTo or copy.
     */
    private boolean selected = false;
    private final File file;


    public LocalFileInfo(String path) {
        this.file = new File(path);
    }

    public File getFile() {
        return file;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Orders directories before files, then by name lower-cased in the LocaleUtils default locale;
     * a directory "b" sorts before a file "a", and "Apple" and "apple" compare as equal.
     */
    @Override
    public int compareTo(FileInfo another) {
        if (this.isDirectory() && !another.isDirectory()) {
            return -1;
        } else if (!this.isDirectory() && another.isDirectory()) {
            return 1;
        }
        String thisLowered = this.getName().toLowerCase(LocaleUtils.getDefault());
        String anotherLowered = another.getName().toLowerCase(LocaleUtils.getDefault());
        return thisLowered.compareTo(anotherLowered);
    }

    public String getParentPath() {
        return file.getParent();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public String getFullPath() {
        return file.getAbsolutePath();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    /**
     * java.io.File exposes no creation time, so the modification time is returned.
     */
    @Override
    public long getCreationTime() {
        return file.lastModified();
    }

    @Override
    public long getContentLength() {
        return this.file.length();
    }

    /**
     * Two entries match only when both the path string and the byte length agree, so a local and
     * another FileInfo with the same path can match.
     */
    @Override
    public boolean isEqual(FileInfo another) {
        return file.getPath().equals(another.getPath()) && file.length() == another.getContentLength();
    }

    /**
     * A non-LocalFileInfo argument falls back to Object identity, which is always false for a
     * different object.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocalFileInfo)) {
            return super.equals(o);
        }
        return isEqual((LocalFileInfo) o);
    }

    /**
     * Hashes only the File, so two instances with the same path hash alike even when their lengths
     * differ.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        int multiplier = 31;
        hash = multiplier * hash + (file == null ? 0 : file.hashCode());
        return hash;
    }

    @Override
    public boolean isHidden() {
        return file.isHidden();
    }

    /**
     * File.list returns null when the path is not a directory or cannot be read, which yields an
     * empty list instead of null.
     */
    @Override
    public ArrayList<FileInfo> getChilds() {
        String[] list = file.list();
        if (list == null) {
            return new ArrayList<>();
        }
        ArrayList<FileInfo> result = new ArrayList<>();
        for (String aList : list) {
            // Each child path is the parent path as passed through FileUtils.correctPath, with the
            // child name appended.
            result.add(new LocalFileInfo(FileUtils.correctPath(getPath()) + aList));
        }
        return result;
    }

    @Override
    public int getChildsCount(boolean includeHidden) {
        // Counts entries, skipping hidden ones unless includeHidden is set; when all entries are
        // counted the directory is listed twice, so a change between the two calls can skew the count.
        if (!includeHidden) {
            File[] children = file.listFiles();
            // listFiles returns null for a non-directory or an unreadable directory, which counts
            // as zero.
            if (children == null) {
                return 0;
            }
            int count = 0;
            for (File child : children) {
                if (!child.isHidden()) {
                    count++;
                }
            }
            return count;
        }
        return file != null && file.list() != null ? file.list().length : 0;
    }

    /**
     * Counts hidden entries too.
     */
    @Override
    public int getMembersCount() {
        return getChildsCount(true);
    }




    @Override
    public ArrayList<ShareLinkEntity> getShares() {

        return null;
    }

    @Override
    public ImageInfo getImageInfo() {

        return null;
    }

    /**
     * Builds a new instance from the path only; the selection flag is not carried over.
     */
    @Override
    public FileInfo copy() {
        return new LocalFileInfo(getPath());
    }

    @Override
    public boolean isReadable() {
        return file.canRead();
    }

    @Override
    public boolean isWritable() {
        return file.canWrite();
    }

    @Override
    public void addSharelink(ShareLinkEntity shareLink) {
    }

    public boolean canSelected() {
        return true;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getDecodedName() {

        return getName();
    }

    @Override
    public boolean hasDecodedName() {

        return false;
    }

    @Override
    public boolean hasImageInfo() {

        return false;
    }

    @Override
    public boolean hasSharedLink() {

        return false;
    }

    @Override
    public String getShareLinkId() {

        return null;
    }

    @Override
    public void deleteSharelinkById(String id) {

    }

    /**
     * Delegates hashing to FileInfoUtil, which receives this object and may read any of its
     * properties.
     */
    @Override
    public String getMHash() {
        return FileInfoUtil.mHash(this);
    }

    @Override
    public boolean isTeamfolder() {
        return false;
    }
}
