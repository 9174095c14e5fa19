package path.mapping;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

/**
 * Turns a full path into one relative to the root, always starting with a slash.
 */
public class StripPrefixPathMapper implements Transformer
{
    private final PathProvider pathProvider;

    public StripPrefixPathMapper(PathProvider provider) {
        pathProvider = provider;
    }

    @Override 
    public Object transform(Object str) {
        return toRelativePath((String) str);
    }

    public String toRelativePath(String str) {
        String relativePath;
        String rootPath = pathProvider.getRootPath();
        // The exact root maps to "/".
        if (str.equals(rootPath)) {
            relativePath = "/";
        } else {
            // rootPath is removed literally, and only when it is a prefix of the string.
            relativePath = str.startsWith(rootPath) ? str.substring(rootPath.length()) : str;
        }
        // Ensures a leading slash, so "root/a" becomes "/a" whether or not the remainder kept one.
        if (relativePath.startsWith("/")) {
            return relativePath;
        }
        return "/" + relativePath;
    }
}
