/*
 * Accepts a path only if it equals the home directory or lies exactly one level below the root
 * directory.
 */
package app.filter7

import settings.keys.PathProvider

class RootChildPredicate(private val pathProvider: PathProvider) : PathFilter {

  override fun test(remoteFileInfoPath: String): Boolean {
    val rootDirectory = pathProvider.rootDirectory
    // With root "r", "r/a" matches, but "r", "r/a/b" and "/r/a" do not.
    val rootChildRegex = Regex("^$rootDirectory/[^/]+$")

    val isFileInRoot =
      remoteFileInfoPath == pathProvider.homeDirectory ||
        remoteFileInfoPath.matches(rootChildRegex)

    return isFileInRoot
  }
}
