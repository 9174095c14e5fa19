/*
 * Looks up a file by integer id; the result may be null.
 */
package com.dorrero.develop.scanbotlibrary.repository

import java.io.File

interface FileRepository {
    fun readFile(id: Int): File?
}
