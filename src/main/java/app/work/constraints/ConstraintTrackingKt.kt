package app.work.constraints

import androidx.work.impl.utils.futures.c_2
import app.work.q_2

val TAG = q_2.i("ConstraintTrkngWrkr")

/**
 * Same result as the private check; this is the public entry point.
 */
fun c_2<androidx.work.c_2.a_2>.isNetworkNotRoamingConstrained(): Boolean {
    return checkNetworkNotRoaming()
}

fun c_2<androidx.work.c_2.a_2>.isNetworkUnmeteredConstrained(): Boolean {
    return checkNetworkUnmetered()
}

private fun c_2<androidx.work.c_2.a_2>.checkNetworkNotRoaming(): Boolean {
    // Passes the a() value of a_2 to o and returns its result.
    return o(androidx.work.c_2.a_2.a())
}

private fun c_2<androidx.work.c_2.a_2>.checkNetworkUnmetered(): Boolean {
    // Like the roaming check, but with the b() value.
    return o(androidx.work.c_2.a_2.b())
}
