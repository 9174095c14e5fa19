/*
 * Starts an activity for a Kotlin or Java class, adding each given intent flag; the KClass
 * overload forwards to the Class one.
 */
package com.belnonex.evmelix.utils

import android.app.Activity
import android.content.Intent
import kotlin.jvm.java
import kotlin.reflect.KClass

fun Activity.startActivity(kc: KClass<*>, vararg flags: Int) {
    this.startActivity(kc.java, *flags)
}

fun Activity.startActivity(c: Class<*>, vararg flags: Int) {
    val intent = Intent(this, c)
    for (i in flags) {
        intent.addFlags(i)
    }
    startActivity(intent)
}
