// Stand-in for the over-the-air translation SDK, which no registry serves: answers from the
// translations cached on disk and falls back to the app's own strings (README: Stand-ins).
package com.ixmevel.android.sdk

/**
 * How important a log message of the SDK is. The values rise with importance; from Verbose on they
 * are the Android log priorities (android.util.Log), and VeryVerbose sits below them.
 */
public enum class Severity(public val value: Int) {
    VeryVerbose(1),
    Verbose(2),
    Debug(3),
    Info(4),
    Warning(5),
    Error(6),

    // Above every message, so nothing is logged.
    None(Int.MAX_VALUE),
}
