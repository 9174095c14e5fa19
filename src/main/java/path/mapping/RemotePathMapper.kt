/*
 * Maps a path into root-relative form: paths under "/root" lose their leading slash, paths already
 * starting with root pass through, and other paths get the search path put in place of their first
 * slash.
 */
package path.mapping

import app.lifecycle2.Transformer
import settings.keys.PathProvider

class RemotePathMapper(private val rootSearchPath: String, private val pathProvider: PathProvider) :
  Transformer<String, String> {

  override fun transform(from: String): String {
    val root = pathProvider.rootDirectory

    // With root "r" and search path "s", "/r/a" becomes "r/a", "r/a" is unchanged, and "/x"
    // becomes "s/x".
    return when {
      from.startsWith("/$root") -> appendPath(from)
      from.startsWith(root) -> from
      else -> appendPath(from, "$rootSearchPath/")
    }
  }

  private fun appendPath(path: String, suffix: String = ""): String =
    path.replaceFirst("/", suffix)
}
