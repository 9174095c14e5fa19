package path.mapping;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

/**
 * Turns a relative path into a full one by prepending the root path.
 */
public class PrefixPathMapper implements Transformer
{
    private final PathProvider pathProvider;

    public PrefixPathMapper(PathProvider provider) {
        pathProvider = provider;
    }

    @Override
    public Object transform(Object str)
    {
        return toFullPath((String) str);
    }

    public String toFullPath(String str)
    {
        // A bare slash maps to the root itself, avoiding a trailing slash: "/" becomes root, not
        // root + "/".
        if (str.equals("/")) {
            return pathProvider.getRootPath();
        }
        return pathProvider.getRootPath() + str;
    }
}
