package app.filter;

import app.model.FileInfo2;

/**
 * Singleton filter that enables only directories, so plain files show as disabled.
 */
public class EnabledFilter implements Filter {
    private static final EnabledFilter INSTANCE = new EnabledFilter();

    private EnabledFilter() {
    }

    public static EnabledFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accepts(Object fileInfo) {
        // Objects that are not FileInfo2 throw ClassCastException.
        return acceptsEnabled((FileInfo2) fileInfo);
    }

    public boolean acceptsEnabled(FileInfo2 file) {
        return file.isDirectory();
    }
}
