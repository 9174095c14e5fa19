/*
 * Preference whose row ignores taps on itself and notifies its click listener only when the view
 * with id IdResources.notifyButton is tapped.
 */
package com.belnonex.evmelix.backup.view.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.backup2.IdResources

class PartialAccessPreference : Preference {
    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0,
                defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Calls only the listener, not performClick, so an intent set on the preference is not
     * launched.
     */
    private fun notifyClick(preference: PartialAccessPreference, view: View) {
        val onPreferenceClickListener = preference.onPreferenceClickListener
        if (onPreferenceClickListener != null) {
            onPreferenceClickListener.onPreferenceClick(preference)
        }
    }

    private fun ignoreClick(view: View) {
        // Do nothing
    }

    /**
     * Overriding the row listener after super binds it disables the default row click; without
     * notifyButton in the layout the preference reacts to no click.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.findViewById(IdResources.notifyButton)?.also {
            it.setOnClickListener { view -> notifyClick(this, view) }
        }
        holder.itemView.setOnClickListener { view -> ignoreClick(view) }
    }
}
