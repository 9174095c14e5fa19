/*
 * A named Item that also exposes the FileInfo2 it represents.
 */
package app.download;

import app.model.FileInfo2;

public interface ItemProvider extends NamedItem {

    FileInfo2 getItem();
}
