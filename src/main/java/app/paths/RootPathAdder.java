package app.paths;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

/**
 * Prefixes a path with the root path; the path "/" alone becomes the root path itself.
 */
public class RootPathAdder implements Transformer
{
	private final PathProvider pathProvider;

	public RootPathAdder(PathProvider pathProvider_p)
	{
		this.pathProvider = pathProvider_p;
	}

	@Override
	public Object transform(Object value_p)
	{
		return addRoot((String) value_p);
	}

	/**
	 * Example: with root "/data", "/a/b" becomes "/data/a/b" and "/" becomes "/data" rather than
	 * "/data/". Only the first slash is replaced, so a path without a leading slash gets the root
	 * inserted at its first inner slash.
	 */
	public String addRoot(String passedPath_p)
	{
		// replaceFirst treats the root as a regex replacement string, so a "$" or "\" in it
		// changes the result.
		return (passedPath_p.equals("/")) ? this.pathProvider.getRootPath() : passedPath_p.replaceFirst("/", this.pathProvider.getRootPath() + "/");
	}
}
