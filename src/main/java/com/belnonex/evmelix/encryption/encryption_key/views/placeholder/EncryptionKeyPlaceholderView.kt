/*
 * A placeholder layout that shows an HTML message containing a tappable link and passes taps on
 * its two buttons to an optional container. The link URL is read from a string resource and placed
 * into the message template before the HTML is parsed. While no container is set, button taps do
 * nothing.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.placeholder

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.belnonex.evmelix.R

class EncryptionKeyPlaceholderView : RelativeLayout {

    var container: EncryptionKeyPlaceholderViewContainer? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.view_upgrade_encryption_plan_placeholder, this)
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        // Without LinkMovementMethod, the links in the parsed HTML would show but would not
        // respond to taps.
        tvMessage.movementMethod = LinkMovementMethod.getInstance()
        // String.format puts the URL resource into the message template's placeholder, and the
        // result is then parsed as HTML.
        tvMessage.text = Html.fromHtml(String.format(
                getContext().getString(R.string.encryption_key_placeholder_message),
                getContext().getString(R.string.config_key_url_encryption_info)))
        configureViews()
    }

    private fun configureViews() {
        // Both buttons use ?. on the container, so a tap before a container is assigned is
        // ignored.
        findViewById<View>(R.id.bUpdate).setOnClickListener {
            container?.onUpgrade()
        }
        findViewById<View>(R.id.bCancel).setOnClickListener {
            container?.onCancel()
        }
    }
}
