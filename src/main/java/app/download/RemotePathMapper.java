package app.download;

import app.common.PathNormalizer;
import app.util3.PathUtils;

/**
 * Gives the normalised remote directory that holds the item at the given path.
 */
public class RemotePathMapper implements PathMapper {
    private final PathNormalizer normalizer;

    public RemotePathMapper(PathNormalizer normalizer) {
        this.normalizer = normalizer;
    }

    @Override
    public String map(String path) {
        return normalizer.normalize(PathUtils.getParentDirPath(path));
    }
}
