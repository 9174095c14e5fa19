/*
 * Reports on each call whether the timestamp differs from the value read on the previous call; the
 * first call compares against 0.
 */
package app.account

class SettingChangeDetector(private val settingUIChangedTimeStamp: SettingChangeTimestamp) {

    private var lastValue: Long = 0

    fun hasChanged(): Boolean {

        val timestamp = settingUIChangedTimeStamp.getValue()

        val hasChanged = lastValue != timestamp

        lastValue = timestamp

        return hasChanged
    }
}
