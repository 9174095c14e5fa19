package app.di.factories3;

import app.directory.keys.DirectoryKeyFileMapping;

public interface ParamFactory {
    /**
     * Returns a KeyFileRefresher for the mapping, passing the flag downloadEnabled through unchanged.
     */
    KeyFileRefresher get(DirectoryKeyFileMapping directoryKeyFileMapping, boolean downloadEnabled);
}
