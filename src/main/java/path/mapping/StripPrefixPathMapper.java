/*
 * Strips PathProvider's root from a path. A path equal to the root becomes "/", a path that starts
 * with the root loses it, and the result always begins with "/".
 */
package path.mapping;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

public class StripPrefixPathMapper implements Transformer
{
    private final PathProvider pathProvider;

    public StripPrefixPathMapper(PathProvider provider) {
        pathProvider = provider;
    }

    @Override 
    public Object transform(Object path) {
        return toRelativePath((String) path);
    }

    public String toRelativePath(String path) {
        String relativePath;
        String rootPath = pathProvider.getRootPath();
        if (path.equals(rootPath)) {
            relativePath = "/";
        } else {
            // rootPath is removed literally, and only when it is a prefix of the string.
            relativePath = path.startsWith(rootPath) ? path.substring(rootPath.length()) : path;
        }
        // With root "/sd", "/sd/docs" yields "/docs" as is, while "/sddocs" yields "docs" and then
        // gains the leading slash below.
        if (relativePath.startsWith("/")) {
            return relativePath;
        }
        return "/" + relativePath;
    }
}
