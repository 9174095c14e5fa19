/*
 * Gathers both fragments' listener interfaces so DataProtectionActivity implements every overview
 * and settings callback as one host.
 */
package com.belnonex.evmelix.data_protection

import com.belnonex.evmelix.data_protection.overview.DataProtectionOverviewFragment
import com.belnonex.evmelix.data_protection.settings.DataProtectionSettingsFragment

interface DataProtectionContainer :
    DataProtectionOverviewFragment.DataProtectionOverviewListener,
    DataProtectionSettingsFragment.DataProtectionSettingsListener
