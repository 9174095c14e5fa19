/*
 * Two kinds of upload job, private and default, visible only inside this module.
 */
package com.belnonex.evmelix.loading.upload

internal enum class JobType {
    PRIVATE,
    DEFAULT
}
