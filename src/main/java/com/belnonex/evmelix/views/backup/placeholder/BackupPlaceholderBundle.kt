/*
 * Texts and click callbacks for one backup placeholder; renderView hides or skips parts whose text
 * is null.
 */
package com.belnonex.evmelix.views.backup.placeholder

class BackupPlaceholderBundle(
    val title: String?,
    val description: String?,
    val positiveViewTitle: String?,
    val negativeViewTitle: String?,
    val positiveViewClick: () -> Unit = { },
    val negativeViewClick: () -> Unit = { }
)
