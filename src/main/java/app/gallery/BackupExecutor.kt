package app.gallery

import androidx.annotation.DrawableRes

/**
 * The badge of a gallery page's colour filter: its icon and the background behind it (0 for none).
 */
data class BackupExecutor(@DrawableRes val iconRes: Int, @DrawableRes val backgroundRes: Int)
