/*
 * Maps each id to the file its bitmap was saved to; every file goes in the bitmapRepository folder
 * and is named by its id. Every method that reads or changes the map is synchronized on the
 * repository.
 */
package com.dorrero.develop.scanbotlibrary.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dorrero.develop.scanbotlibrary.util.bitmap.BitmapSaver
import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover
import java.io.File

/**
 * Keeps bitmaps as files, one per id, in a folder of their own; ids count up from 1 for the life of
 * the repository.
 */
class BitmapFileRepository(
    private val bitmapSaver: BitmapSaver,
    private val fileRemover: FileRemover
) : BitmapRepository, FileRepository {

    private val files = HashMap<Int, File>()
    private var lastId = 0

    @Synchronized
    override fun create(bitmap: Bitmap): Int {
        // Pre-increment makes the first id 1 and the next 2. deleteAll does not reset lastId, so
        // ids are not reused.
        val id = ++lastId
        files[id] = bitmapSaver.setDirectoryName(DIRECTORY).setFileName(id.toString()).save(bitmap)
        return id
    }

    @Synchronized
    override fun read(id: Int): Bitmap? = readFile(id)?.let { BitmapFactory.decodeFile(it.path) }

    /**
     * Returns null both for an unknown id and for a file that no longer exists on disk, so read
     * returns null in either case too.
     */
    @Synchronized
    override fun readFile(id: Int): File? = files[id]?.takeIf { it.exists() }

    @Synchronized
    override fun delete(id: Int) {
        files.remove(id)?.let { fileRemover.remove(it) }
    }

    @Synchronized
    override fun deleteAll() {
        files.values.forEach { fileRemover.remove(it) }
        files.clear()
    }

    override fun release() {
        deleteAll()
    }

    private companion object {
        const val DIRECTORY = "bitmapRepository"
    }
}
