/*
 * Reduces files to the fewest directory paths that cover them. Each file becomes its parent
 * directory, and duplicates are dropped. The paths are then ordered shallowest first, and any path
 * under an already kept directory is removed. The steps run as Single map stages on subscription.
 */
package app.util3

import io.reactivex.rxjava3.core.Single
import app.model.FileInfo2
import app.lifecycle2.Transformer

class TopLevelPathTransformation : Transformer<List<FileInfo2>, Single<List<String>>> {

    override fun transform(from: List<FileInfo2>): Single<List<String>> {
        return normalizePaths(from)
    }

    fun normalizePaths(from: List<FileInfo2>): Single<List<String>> {
        return Single.just(from)
            .map { param ->
                toParentDirPaths(param)
            }
            .map { param ->
                sortByDepth(param)
            }
            .map { param ->
                dropNestedPaths(param)
            }
    }

    private fun toParentDirPaths(list: List<FileInfo2>): Set<String> {
        val paths = list.map { fileInfo -> if (fileInfo.isDirectory) fileInfo.path else PathUtils.getParentDirPath(fileInfo.path) }
        return paths.toSet()
    }

    /**
     * Putting shallower paths first ensures an ancestor is already kept before any of its
     * descendants is checked.
     */
    private fun sortByDepth(set: Set<String>): List<String> {
        return set.sortedWith(DepthComparator())
    }

    // Keeps a path only if no already kept path is its ancestor directory
    private fun dropNestedPaths(list: List<String>): List<String> {
        val result = LinkedHashSet<String>()
        outer@ for (path in list) {
            if (result.isNotEmpty()) {
                val iterator = result.iterator()
                while (iterator.hasNext()) {
                    val parent = iterator.next()
                    // The added slash keeps siblings apart: with parent a/b, the path a/bc is kept
                    // but a/b/c is dropped.
                    if (path == parent || path.startsWith(if (parent.endsWith("/")) parent else "$parent/")) {
                        continue@outer
                    }
                }
            }

            result.add(path)
        }

        return result.toList()
    }

    private class DepthComparator : Comparator<String> {

        override fun compare(o1: String, o2: String): Int {
            // Depth counts slash-separated segments, so a/b and /a both give 2; equal depths keep
            // their set order because sortedWith is stable.
            val depth1 = o1.split("/").size
            val depth2 = o2.split("/").size
            return compareValues(depth1, depth2)
        }
    }
}
