/*
 * Maps a file entry to its location under the cache directory and under the data directory.
 */
package app.storage4;

import app.common.PathNormalizer;
import app.model.FileInfo2;
import settings.keys.PathProvider;

import java.io.File;

public class FilePaths implements StoragePaths {

	private final FileInfo2 node;
	private final PathProvider dirs;
	private final PathNormalizer resolver;

	FilePaths(FileInfo2 node, PathProvider dirs, PathNormalizer resolver) {
		this.dirs = dirs;
		this.resolver = resolver;
		this.node  = node;
	}

	private String withTrailingSeparator(String path) {
		String sep = StoragePaths.separator;
		return path.endsWith(sep) ? path : path + sep;
	}

	/**
	 * Directories use their directory name, files their name, appended to the normalized parent
	 * path with one separator ensured; a parent normalized to "docs" and file "a.txt" give
	 * "docs/a.txt", so with cache dir "/c" and separator "/" getCacheFile yields "/c/docs/a.txt".
	 */
	private String relativePath() {
		String leaf = node.isDirectory()
		              ? node.getDirectoryName()
		              : node.getName();
		return withTrailingSeparator(resolver.normalize(node.getParentPath())) + leaf;
	}

	@Override
	public File getCacheFile() {
		String base = dirs.getCacheDirectoryPath();
		String rel = relativePath();
		return new File(base + StoragePaths.separator + rel);
	}

	@Override
	public File getDataFile() {
		String base = dirs.getDataDirectoryPath();
		String rel = relativePath();
		return new File(base + StoragePaths.separator + rel);
	}
}
