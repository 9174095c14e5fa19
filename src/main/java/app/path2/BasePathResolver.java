/*
 * Turns a path relative to the configured base into an absolute one by prefixing the base path,
 * read anew on each call.
 */
package app.path2;

import app.lifecycle2.Transformer;

import settings.keys.PathProvider;

public class BasePathResolver implements Transformer {
    private final PathProvider basePath;

    public BasePathResolver(PathProvider basePath) {
        this.basePath = basePath;
    }

    @Override
    public Object transform(Object input) {
        return toAbsolutePath((String) input);
    }

    public String toAbsolutePath(String path) {
        // For example, "/" maps to base "/a" itself, while "/b" gives "/a/b".
        return path.equals("/") ? basePath.getBasePath() : basePath.getBasePath() + path;
    }
}
