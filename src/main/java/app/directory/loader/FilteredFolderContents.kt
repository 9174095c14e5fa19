package app.directory.loader

import app.factory4.FileInfoPredicate
import app.factory4.KeyedFactory
import app.model.FileInfo2
import app.util3.parentPath

class FilteredFolderContents(
    private val from: List<FileInfo2>,
    /** When true, the parent path of the first item is used as the directory of all items */
    forAllSame: Boolean,
    predicatesFactory: KeyedFactory
) {

    /**
     * An empty list gives a null directory, as does forAllSame being false; the factory then gets
     * null as its key.
     */
    private val dirPath = if (forAllSame) from.firstOrNull()?.path?.parentPath()
    else null

    private val predicate = predicatesFactory.create(dirPath)

    /**
     * Keeps the input order; an empty input or no match gives an empty list.
     */
    fun getFilteredItems(): List<FileInfo2> {
        val result = mutableListOf<FileInfo2>()

        from.forEach { file ->
            if (predicate.matches(file)) result.add(file)
        }

        return result
    }
}
