/*
 * Accepts a path only when it equals exactly the string that pathProvider.rootPath() returns,
 * which is fetched anew on each call. test delegates to isRootPath.
 */
package sync.pathfilter

import app.filter7.PathFilter
import settings.keys.PathProvider

class RootPathPredicate(private val pathProvider: PathProvider) : PathFilter {

    fun isRootPath(value: String): Boolean {
        return value == pathProvider.rootPath()
    }

    override fun test(path: String): Boolean {
        return isRootPath(path)
    }
}
