/*
 * Contract for one file kind's thumbnail: its setter, generic type and MIME labels, and an
 * extension check.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail;

public interface FileThumbnail {

    ThumbnailSetter getThumbnailSetter();

    String getGenericFileType();

    String getGenericMimeType();

    boolean isSupportedExtension(String extension);
}
