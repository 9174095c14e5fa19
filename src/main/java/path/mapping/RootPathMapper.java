/*
 * Converts a path to a slash-rooted form. It checks the home and root prefixes first, then an
 * exact match on the default path, and otherwise removes the configured prefix.
 */
package path.mapping;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

public class RootPathMapper implements Transformer
{
    private final String prefix;
    private final PathProvider settings;

    public RootPathMapper(String prefix, PathProvider settings) {
        this.prefix = prefix;
        this.settings = settings;
    }

    @Override 
    public Object transform(Object path) {
        return mapRootPath((String) path);
    }

    public String mapRootPath(String path) {
        String homePath = settings.getHomePath();
        String defaultPath = settings.getDefaultPath();
        String rootPath = settings.getRootPath();
        if (path.startsWith(homePath) || path.startsWith(rootPath)) {
            return "/" + path;
        }
        if (path.equals(defaultPath)) {
            return "/" + rootPath;
        }
        // replaceFirst reads prefix as a regular expression and removes only its first match,
        // wherever that match occurs.
        return path.replaceFirst(prefix, "");
    }
}
