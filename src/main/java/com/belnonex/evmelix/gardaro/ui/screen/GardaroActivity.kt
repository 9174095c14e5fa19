package com.belnonex.evmelix.gardaro.ui.screen

import com.belnonex.evmelix.R
import android.os.Bundle
import app.selrovex.GardaroFragment
import localization.BaseSpyableActivity

class GardaroActivity : BaseSpyableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gardaro_fragment_container)
        // The fragment gets the launching intent's extras as its arguments. Tagging it with its
        // class name lets it be found again through the fragment manager. A recreated activity
        // keeps the restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.gardaroFragmentContainerView, GardaroFragment().apply {
                arguments = intent.extras
            }, GardaroFragment::class.java.name).commit()
        }
    }
}
