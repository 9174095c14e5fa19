/*
 * Holds the metadata of one remote file or directory as a mutable value object: identity, path and
 * name, timestamps, size, permission and team-folder flags, an mHash value, image info, a list of
 * share links and a list of child entries. Constructors build it either from a bare path or from
 * full field sets, and the overloads without a member count delegate with zero. Changes to size or
 * modification time recompute mHash through FileInfoUtil, and copyInfoFrom merges another
 * instance's state into this one. Sorting puts directories before files, and equality is driven by
 * path, type, modification time and, for files only, size.
 */
package com.belnonex.evmelix.core.api.dal;

import com.belnonex.evmelix.core.utils.hash.FileInfoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemoteFileInfo implements FileInfo {

    private static final long serialVersionUID = -1093876213995226274L;
    private String name;
    private String id;
    private boolean isDirectory;
    private long contentLength;
    private long lastModified;
    private long creationTime;
    private boolean isReadable;
    private boolean isWritable;
    private boolean isHidden ;
    private boolean isTeamfolder;
    private String path;
    private String decodedName;
    /**
     * True once the size is known: set at construction for files, and false for directories until
     * setContentLength stores a value.
     */
    private boolean sizeWasCalculated;
    private int membersCount=0;
    private String mHash;
    private Object exportedDirectoryKey;
    /**
     * Java serialization skips this transient field, so a deserialized instance has it null,
     * unlike exportedDirectoryKey.
     */
    private transient Object directoryKey;
    private ImageInfo imageInfo;
    /**
     * Initialized empty so the constructors that take no lists still leave usable, non-null lists.
     */
    private List<ShareLinkEntity> shares = new ArrayList<>();
    private List<FileInfo> childs = new ArrayList<>();

    public RemoteFileInfo(String path) {
        this.path = path;
        // Takes the text after the last separator, e.g. "/docs/a.txt" with "/" as separator gives
        // "a.txt"; with no separator lastIndexOf is -1, so the whole path becomes the name, and a
        // trailing separator gives an empty name.
        name = path.substring(path.lastIndexOf(File.separator )+1);
    }

    public RemoteFileInfo(String id, String path, String name, boolean isDirectory, long lastModified,
                          long creationTime, long contentLength, boolean isReadable, boolean isWritable,
                          boolean isTeamfolder, int membersCountOfTeamfolder, String mHash, ImageInfo imageInfo,
                          List<ShareLinkEntity> shares, List<FileInfo> childs) {

        this.name = name;
        this.path = path;
        this.id = id;
        this.lastModified = lastModified;
        this.creationTime = creationTime;
        this.isDirectory = isDirectory;

        this.isReadable = isReadable;
        this.isWritable = isWritable;
        this.isTeamfolder = isTeamfolder;

        this.contentLength = contentLength;
        // A file's size is taken as known from the start; a directory's size counts as calculated
        // only after setContentLength.
        this.sizeWasCalculated = !isDirectory;
        this.isHidden = false;
        this.membersCount=membersCountOfTeamfolder;
        this.imageInfo = imageInfo;
        this.mHash = mHash;
        // Copies the given lists so later changes by the caller do not reach this object; a null
        // argument becomes an empty list.
        this.shares = shares == null ? new ArrayList<>() : new ArrayList<ShareLinkEntity>(shares);
        this.childs = childs == null ? new ArrayList<>() : new ArrayList<FileInfo>(childs);
    }

    /**
     * Sets no lists, so shares and childs keep their empty initial lists, unlike the list-taking
     * constructor.
     */
    public RemoteFileInfo(String id, String path, String name, boolean isDirectory, long lastModified, long creationTime, long contentLength, boolean ishidden,
                          boolean isReadable, boolean isWritable, boolean isTeamfolder,int membersCountOfTeamfolder, String mHash, ImageInfo imageInfo) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.isDirectory = isDirectory;
        this.lastModified = lastModified;
        this.creationTime = creationTime;
        this.contentLength = contentLength;
        this.isHidden = ishidden;
        this.isReadable = isReadable;
        this.isWritable = isWritable;
        this.isTeamfolder = isTeamfolder;
        this.membersCount=membersCountOfTeamfolder;
        this.sizeWasCalculated = !isDirectory;
        this.imageInfo = imageInfo;
        this.mHash = mHash;
    }

    public RemoteFileInfo(String id, String path, String name, boolean isDirectory, long lastModified,
                          long creationTime, long contentLength, boolean isReadable, boolean isWritable,
                          boolean isTeamfolder, String mHash, ImageInfo imageInfo,
                          List<ShareLinkEntity> shares, List<FileInfo> childs) {
        // Delegates with a member count of 0; the overload below does the same for the hidden-flag
        // constructor.
        this( id,  path,  name,  isDirectory,  lastModified,
                creationTime,  contentLength,  isReadable,  isWritable,
                isTeamfolder,  0,  mHash, imageInfo,
                shares,  childs);

    }


    public RemoteFileInfo(String id, String path, String name, boolean isDirectory, long lastModified, long creationTime, long contentLength, boolean ishidden,
                          boolean isReadable, boolean isWritable, boolean isTeamfolder, String mHash, ImageInfo imageInfo) {
        this (id, path, name, isDirectory,lastModified,  creationTime, contentLength, ishidden,
                isReadable, isWritable, isTeamfolder,0, mHash, imageInfo);
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFullPath() {
        return path;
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
    public String getPath() {
        return path;
    }

    @Override
    public boolean isDirectory() {
        return isDirectory;
    }

    @Override
    public boolean isHidden() {
        final boolean isHidden = this.isHidden;
        // Hidden if the stored flag is set, the name is null, or the name starts with a dot, e.g.
        // ".cache" counts as hidden even when the flag is false.
        return isHidden || getName() == null || getName().startsWith(".");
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

    @Override
    public int getMembersCount() {
        return membersCount;
    }

    @Override
    public int compareTo(FileInfo another) {
        // Directories sort before files; within the same kind names compare ignoring case, e.g.
        // directory "Zeta" precedes file "alpha", and "b" precedes "C".
        if (isDirectory && !another.isDirectory())
            return -1;
        if (!isDirectory && another.isDirectory())
            return 1;
        return getName().toLowerCase().compareTo(another.getName().toLowerCase());
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
        // Marking the size as calculated happens before hashing, and mHash is computed last so it
        // is taken from this object with the new length already stored.
        this.sizeWasCalculated = true;
        mHash = FileInfoUtil.mHash(this);
    }

    @Override
    public boolean isEqual(FileInfo another) {
        // Requires the same path, kind and exact modification time; for directories the content
        // length is ignored, so two directory entries differing only in size are equal.
        return another != null && getPath().equals(another.getPath()) &&
                this.isDirectory == another.isDirectory() &&
                this.lastModified == another.getLastModified() &&
                (this.contentLength == another.getContentLength() || this.isDirectory);
    }

    @Override
    public boolean equals(Object info) {
        return info != null && isEqual((FileInfo)info);
    }

    @Override
    public List<FileInfo> getChilds() {
        return childs;
    }

    public void setShares(List<ShareLinkEntity> shares) {
        // Copies the list, so later caller changes are not seen; a null argument throws
        // NullPointerException.
        this.shares = new ArrayList<>(shares);
    }

    public void setChilds(List<FileInfo> childs) {
        // Stores the given list itself, unlike the constructor and setShares, so changes the
        // caller makes to it show through here.
        this.childs = childs;
    }

    /**
     * Overwrites this entry with another's state: scalar fields are always taken, the nullable
     * references below only when the other's value is non-null, and children only when copyChilds
     * is true.
     */
    public void copyInfoFrom(RemoteFileInfo other, boolean copyChilds) {
        id = other.getId();
        isDirectory = other.isDirectory();

        creationTime = other.getCreationTime();
        lastModified = other.getLastModified();
        contentLength = other.getContentLength();

        // Takes the derived result of other.isHidden(), so a dot-prefixed or null name in the
        // other entry becomes a stored hidden flag here.
        isHidden = other.isHidden();

        membersCount = other.getMembersCount();

        isReadable = other.isReadable;
        isWritable = other.isWritable;
        isTeamfolder = other.isTeamfolder;
        sizeWasCalculated = other.sizeWasCalculated;
        // Assigns the other entry's list object itself, so afterwards both entries share one
        // shares list and a link added to one appears in the other.
        shares=other.shares;
        mHash = other.getMHash();
        String name = other.name;
        if (name != null) {
            this.name = name;
        }
        String path = other.path;
        if (path != null) {
            this.path = path;
        }
        ImageInfo imageInfo = other.imageInfo;
        if (imageInfo != null) {
            this.imageInfo = imageInfo;
        }
        String decodedName = other.decodedName;
        if(decodedName != null) {
            this.decodedName = decodedName;
        }
        Object exportedDirectoryKey = other.exportedDirectoryKey;
        if(exportedDirectoryKey != null) {
            this.exportedDirectoryKey = exportedDirectoryKey;
        }
        Object directoryKey = other.directoryKey;
        if(directoryKey != null) {
            this.directoryKey = directoryKey;
        }
        if(copyChilds) {
            // Like shares, the child list object is shared rather than copied.
            childs = other.getChilds();
        }
    }

    @Override
    public boolean hasSharedLink() {
        return getFirstValidShareLinkOrShareDir() != null ;
    }

    public ShareLinkEntity getFirstValidShareLinkOrShareDir() {
        // Replaces a null list with an empty one so the loop below and later callers can rely on a
        // list.
        if (shares == null) {
            shares = new ArrayList<>();
        }
        // Returns the first non-null entry that reports itself valid; null entries and later valid
        // entries are skipped.
        for (ShareLinkEntity shareLinkEntity : shares) {
            if (shareLinkEntity != null && shareLinkEntity.isSharelinkValid()) {
                return shareLinkEntity;
            }
        }
        return null;
    }

    @Override
    public String getShareLinkId() {
        ShareLinkEntity firstValidShareLinkId = getFirstValidShareLinkOrShareDir();
        if(firstValidShareLinkId != null) {
            return firstValidShareLinkId.getId();
        }
        return null;
    }

    @Override
    public List<ShareLinkEntity> getShares() {
        if (shares == null) {
            shares = new ArrayList<>();
        }
        // Returns a copy, so callers cannot add or remove links through the result; use
        // addSharelink or deleteSharelinkById for that.
        return new ArrayList<ShareLinkEntity>(shares);
    }

    @Override
    public int getChildsCount(boolean includeHidden) {
        // With includeHidden false, children whose isHidden() is true are left out, e.g. children
        // "a" and ".b" give 2 with hidden and 1 without.
        return (includeHidden) ? getChilds().size() : notSystemFilesChilds().size();
    }

    private List<FileInfo> notSystemFilesChilds() {
        ArrayList<FileInfo> result = new ArrayList<>();
        for (FileInfo fileInfo : childs) {
            if (!fileInfo.isHidden())
                result.add(fileInfo);
        }
        return result;
    }

    public boolean sizeWasCalculated() {
        return sizeWasCalculated;
    }


    @Override
    public FileInfo copy() {
       // The copy gets empty shares and childs lists and no decoded name or directory keys, and
       // its hidden flag is the derived value of isHidden().
       FileInfo result = new RemoteFileInfo(getId(),getPath(),getName(),isDirectory(),getLastModified(),getCreationTime()
            ,getContentLength(),isHidden(),isReadable(),isWritable(),isTeamfolder(),getMembersCount(),getMHash(),getImageInfo());
        return result;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
        // Recomputes mHash after storing the new time, as setContentLength does for size.
        mHash = FileInfoUtil.mHash(this);
    }

    // returns the plain name when no decoded name is set
    @Override
    public String getDecodedName() {
        return (decodedName == null) ? getName() : decodedName ;
    }
    public void setDecodedName(String decodedName) {
        this.decodedName = decodedName;
    }
    @Override
    public boolean hasDecodedName() {
        return decodedName != null;
    }


    @Override
    public void addSharelink(ShareLinkEntity item) {
        // Appends without checking for duplicates; use addOrReplaceShareLinkEntity to avoid them.
        shares.add(item);
    }

    @Override
    public void deleteSharelinkById(String id) {
        // Removes only the first link whose id matches; id must not be null, since equals is
        // called on it.
        for(int i = 0; i < shares.size(); i++) {
            if(id.equals(shares.get(i).getId())) {
                shares.remove(i);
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

    public Object getExportedDirectoryKey() {
        return exportedDirectoryKey;
    }

    public void setExportedDirectoryKey(Object exportedDirectoryKey) {
        this.exportedDirectoryKey = exportedDirectoryKey;
    }

    public Object getDirectoryKey() {
        return directoryKey;
    }

    public void setDirectoryKey(Object directoryKey) {
        this.directoryKey = directoryKey;
    }


    /**
     * if old version of share link entity exist it will be replaced with new
     * @param shareLinkEntity
     */
    public void addOrReplaceShareLinkEntity(ShareLinkEntity shareLinkEntity){
         // Matching uses ShareLinkEntity.equals; only the first equal entry is removed, and the
         // new entry is always appended, so a replaced link moves to the end of the list.
         int idx = shares.indexOf(shareLinkEntity);
        if(idx > -1) {
            shares.remove(idx);
        }
        shares.add(shareLinkEntity);
    }

    @Override
    public int hashCode() {
        // Combines only name and path, starting from 7 and multiplying by 31 per field; a null
        // field contributes 0.
        int PRIME = 31;
        int result = 7;
        result = PRIME * result + (name == null ? 0 : name.hashCode());
        result = PRIME * result + (path == null ? 0 : path.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return getFullPath();
    }




}
