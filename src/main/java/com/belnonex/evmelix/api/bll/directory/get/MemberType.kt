/*
 * Member filter whose value is the text sent as the members parameter.
 */
package com.belnonex.evmelix.api.bll.directory.get

@Suppress("unused")
enum class MemberType(val value: String) {

    ALL("all"), NONE("none"), DIR("dir"), FILE("file"), SYMLINK("symlink")
}
