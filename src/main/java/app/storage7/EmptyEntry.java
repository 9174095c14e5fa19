/*
 * A placeholder UploadItem with one shared instance, EMPTY, that reports zero size and time, no
 * folder, no children and an empty name and path. The private constructor stops other code from
 * creating further instances.
 */
package app.storage7;

import java.util.Collections;
import java.util.List;

import app.upload6.UploadItem;

public class EmptyEntry implements UploadItem {

    public static final UploadItem EMPTY = new EmptyEntry();

    private EmptyEntry() {}

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public boolean isFolder() {
        return false;
    }

    @Override
    public List<String> getChildren() {
        return Collections.emptyList();
    }

    @Override
    public long getModifiedTime() {
        return 0;
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public String getName() {
        return "";
    }
}
