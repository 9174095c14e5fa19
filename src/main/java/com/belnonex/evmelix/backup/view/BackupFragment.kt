/*
 * Plain fragment that inflates LayoutResources.backupFragment without attaching it to the
 * container.
 */
package com.belnonex.evmelix.backup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.backup2.LayoutResources

class BackupFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Because super receives null, saved state is not passed on to the base class when the
        // fragment is recreated.
        super.onCreate(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutResources.backupFragment, container, false)
    }
}
