/*
 * Defines how an implementer loads a file's image for a listener and clears it.
 */
package app.thumbnail3;

import app.image.views.ResultListener;
import app.model.FileInfo2;

public interface ThumbnailView
{

    void loadImage(ResultListener view, FileInfo2 file);

    void clearImage();

}
