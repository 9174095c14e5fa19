/*
 * Shows an encryption information screen in which two tappable views each open a URL string
 * resource through the injected ActionNotifier, and a back button closes the screen. onCreate runs
 * injection, sets the lazily inflated layout, tints the status bar and checks the locale, and only
 * then attaches the click listeners.
 */
package com.belnonex.evmelix.settings.presentation.encryption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.LocaleUtils
import app.display2.ActionNotifier
import app.ui.WindowController
import app.workmanager.getWorkManager
import com.belnonex.evmelix.R
import javax.inject.Inject
import localization.LocalizedActivity

class EncryptionInformationActivity : LocalizedActivity() {

    @Inject
    lateinit var webViewUtils: ActionNotifier

    /**
     * The layout is inflated on first access, which is the setContentView call, so it is not built
     * before onCreate.
     */
    private val binding: ActivityEncryptionInformationBinding by lazy {
        ActivityEncryptionInformationBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Resolves the resource id to its string and hands that text to sendMessage as the third
     * argument.
     */
    private fun openLink(stringInt: Int) {
        webViewUtils.sendMessage(this, "", getString(stringInt))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWorkManager().inject(this)

        setContentView(binding.root)
        WindowController(window).setStatusBarColor(getColor(R.color.control_gray))

        // The screen only opens for locales GermanOrDutchLocalePredicate accepts; any other default locale closes
        // it at once, before any click listener is attached.
        val notSupportedLocales = GermanOrDutchLocalePredicate().satisfied(LocaleUtils.getDefault())
        if (notSupportedLocales.not()) {
            finish()
            return
        }

        binding.includedLayout.backButton.setOnClickListener {
            onBackClicked(it)
        }

        binding.noteView.setOnClickListener {
            onFirstLinkClicked(it)
        }

        binding.valueView.setOnClickListener {
            onSecondLinkClicked(it)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onFirstLinkClicked(view: View) {
        openLink(R.string.base_encryption_tutorial_url)
    }

    private fun onSecondLinkClicked(view: View) {
        openLink(R.string.base_encryption_info_url)
    }

}
