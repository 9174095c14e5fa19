/*
 * Prepends PathProvider's root path to a relative path, except that "/" maps to the root alone.
 * With root "/sd", "/docs" gives "/sd/docs" and "/" gives "/sd".
 */
package path.mapping;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

public class PrefixPathMapper implements Transformer
{
    private final PathProvider pathProvider;

    public PrefixPathMapper(PathProvider provider) {
        pathProvider = provider;
    }

    @Override
    public Object transform(Object path)
    {
        return toFullPath((String) path);
    }

    public String toFullPath(String path)
    {
        if (path.equals("/")) {
            return pathProvider.getRootPath();
        }
        return pathProvider.getRootPath() + path;
    }
}
