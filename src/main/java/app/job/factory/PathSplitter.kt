package app.job.factory

import app.util3.PathUtils
import java.util.LinkedList

/**
 * Utility class for splitting paths into the paths of all their levels.
 */
object PathSplitter {
    /**
     * Splits the provided directory path into the paths of all its levels,
     * from the topmost ancestor down to the path itself.
     *
     * @param directoryPath The directory path to be split.
     * @return A list of the paths of every level, outermost first.
     */
    fun splitPathComponents(directoryPath: String): List<String> {
        // Walks upward until the parent path is blank; an empty or blank input yields an empty
        // list.
        var remainingPath = directoryPath
        val components = LinkedList<String>()
        while (!remainingPath.isBlank()) {
            // Adding at the front makes the result outermost first, e.g. "/a/b" gives ["/a",
            // "/a/b"] when parents resolve that way.
            components.addFirst(remainingPath)
            remainingPath = PathUtils.getParentDirPath(remainingPath)
        }
        return components
    }
}
