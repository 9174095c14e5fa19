/*
 * Message names the class and the bundle key it expected.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments

class MissedBundleParameterException(className: String, parameterName: String): Exception(
    "$className should contain '$parameterName' in the bundle"
)
