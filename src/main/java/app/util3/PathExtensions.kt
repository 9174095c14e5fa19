package app.util3

/**
 * The folder that holds this path, as PathUtils.getParentPath gives it ("/a/b" gives "/a").
 */
fun String.parentPath(): String = PathUtils.getParentPath(this)
