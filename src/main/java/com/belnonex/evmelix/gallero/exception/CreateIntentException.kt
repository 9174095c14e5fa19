/*
 * Exception whose message names the target class's simple Java name and says to use createIntent.
 */
package com.belnonex.evmelix.gallero.exception

import kotlin.reflect.KClass

class CreateIntentException(targetClass: KClass<*>) :
    Exception("${targetClass.java.simpleName} should be created via createIntent")
