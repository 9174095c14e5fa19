/*
 * Two choices, each holding its lowercase text form in behavior.
 */
package com.belnonex.evmelix.api.bll

@Suppress("unused")
enum class OnExist(val behavior: String) {

    AUTONAME("autoname"),

    OVERWRITE("overwrite")
}
