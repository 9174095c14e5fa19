/*
 * Holds a Context that callers can replace at any time.
 */
package sdk.binaries

import android.content.Context

class ContextHolder(var context: Context)
