package app.paths;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

/**
 * Strips the first occurrence of the root path from a path.
 */
public class RootPathRemover implements Transformer
{
	private final PathProvider pathProvider;

	public RootPathRemover(PathProvider pathProvider_p)
	{
		this.pathProvider = pathProvider_p;
	}

	@Override
	public Object transform(Object passedValue_p)
	{
		return removeRoot((String) passedValue_p);
	}

	/**
	 * Example: with root "/data", "/data/a" becomes "/a". The root is used as a regex, and its
	 * first match anywhere in the string is removed, not only a leading one.
	 */
	public String removeRoot(String value_p)
	{
		return value_p.replaceFirst(this.pathProvider.getRootPath(), "");
	}
}
