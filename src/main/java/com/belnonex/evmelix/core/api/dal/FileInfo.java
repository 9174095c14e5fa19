/*
 * Describes a file or directory entry through its name, identity, timestamps, size, permissions,
 * children, image info and share links. Entries are Comparable, so they can be sorted, and
 * Serializable. addSharelink and deleteSharelinkById are the only members that change an entry;
 * copy returns a separate FileInfo.
 */
package com.belnonex.evmelix.core.api.dal;

import java.io.Serializable;
import java.util.List;

public interface FileInfo extends Comparable<FileInfo>, Serializable{
    boolean isEqual(FileInfo b);
    String getName();
    boolean hasDecodedName();
    String getDecodedName();
    String getId();
    long getLastModified();
    long getCreationTime();
    List<FileInfo> getChilds();
    boolean isDirectory();
    long getContentLength();
    String getPath();
    String getFullPath();
    boolean isReadable();
    boolean isWritable();
    boolean isHidden();
    boolean isTeamfolder();
    int getMembersCount();
    void addSharelink(ShareLinkEntity link);
    boolean hasSharedLink();
    List<ShareLinkEntity> getShares();
    String getShareLinkId();
    void deleteSharelinkById(String id);
    int getChildsCount(boolean withFiles);
	ImageInfo getImageInfo();
	boolean hasImageInfo();
	FileInfo copy();
	String getMHash();
}
