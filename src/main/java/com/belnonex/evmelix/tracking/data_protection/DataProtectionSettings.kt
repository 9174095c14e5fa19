/*
 * Contract for one switch that turns data analysis on or off.
 */
package com.belnonex.evmelix.tracking.data_protection

interface DataProtectionSettings {
    var dataAnalyzingEnabled: Boolean
}
