/*
 * Decides whether a new Failure repeats the previous one: the same instance always matches,
 * failures more than 500 ms apart never do, and otherwise the errors must share a runtime class or
 * both be null.
 */
package app.message.throttle

import kotlin.math.abs

class ChangeComparator {
  private fun isTimeClose(current: Long, previous: Long): Boolean {
    // The difference is absolute, so a current timestamp earlier than the previous one is judged
    // the same way as a later one.
    return abs(current - previous) > 500
  }

  fun isSameMessage(previous: Failure, current: Failure): Boolean {
    if (previous === current) return true
    if (isTimeClose(current.timestamp, previous.timestamp)) return false
    val errorClass = current.error
    val lastClass = previous.error
    return if (errorClass != null && lastClass != null) {
      errorClass::class.java == lastClass::class.java
    } else {
      errorClass == lastClass
    }
  }
}
