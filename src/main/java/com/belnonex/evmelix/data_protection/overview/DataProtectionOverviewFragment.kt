/*
 * Shows the data-protection overview screen and sends the user's choices to the host, which must
 * implement DataProtectionContainer. Link and button taps go to that host. onViewCreated builds
 * the description text: setupDescriptionTextWithLinks walks the Annotation spans of a string
 * resource. For each one, processSpannedLink copies the plain text before it and adds a recolored,
 * non-underlined link whose action clickableSpanByLinkType picks from the annotation value. The
 * host reference is set in onAttach and cleared in onDetach, and every callback reads it through
 * ?. at tap time, so taps without a host do nothing.
 */
package com.belnonex.evmelix.data_protection.overview

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belnonex.evmelix.R
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException
import com.belnonex.evmelix.data_protection.DataProtectionContainer

class DataProtectionOverviewFragment : Fragment() {

    companion object {
        /**
         * These are matched against Annotation.value in the string resource's annotation tags.
         */
        private const val REJECT_LINK = "reject_link"
        private const val INFORMATION_LINK = "information_link"
        private const val SETTINGS_LINK = "settings_link"
    }

    private var container: DataProtectionContainer? = null

    /**
     * Built once per fragment instance; each lambda reads container when tapped, not when created,
     * so the spans stay valid across attach and detach.
     */
    private val clickableSpanInformation = ClickableSpanWithoutUnderline(action = { container?.onOpenDetailsClicked() })
    private val clickableSpanReject = ClickableSpanWithoutUnderline(action = { container?.onRejectAllClicked() })
    private val clickableSpanSettings = ClickableSpanWithoutUnderline(action = { container?.onOpenSettingsClicked() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement DataProtectionContainer.
        container = context as? DataProtectionContainer ?: throw InterfaceNotImplementedException(
            context,
            DataProtectionContainer::class.java
        )
    }

    override fun onDetach() {
        super.onDetach()
        container = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_data_protection_overview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDescriptionTextWithLinks()
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener { container?.onAcceptAllClicked() }
        requireView().findViewById<Button>(R.id.btnSettings).setOnClickListener { container?.onOpenSettingsClicked() }
    }

    // Turns the annotated parts of the description text into clickable links.
    private fun setupDescriptionTextWithLinks() {
        val result = SpannableStringBuilder()
        // The cast holds only while the resource contains styling or annotation markup, because
        // getText then returns a SpannedString.
        val linker = getText(R.string.data_protection_description) as SpannedString
        // The loop below expects these in text order and not overlapping, since each step copies
        // from the previous link's end to the next one's start.
        val annotations = linker.getSpans(0, linker.length, Annotation::class.java)

        var startIndex = 0
        // Example: "Read more or reject" annotated on "more" (5..9) and "reject" (13..19) appends
        // "Read ", the link, " or " and the link, leaving startIndex at 19.
        annotations.forEach { span -> processSpannedLink(result, linker, span, startIndex).also { startIndex = it } }

        // Appends the text after the last link, or the whole text when there are no annotations.
        result.append(linker.subSequence(startIndex, linker.length))
        requireView().findViewById<StylizedTextView>(R.id.tvDescription).apply {
            text = result
            // Without LinkMovementMethod, ClickableSpan.onClick is never called.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Appends the plain text before the annotation and the link itself; returns the end of the link.
    private fun processSpannedLink(result: SpannableStringBuilder, spanned: SpannedString, annotation: Annotation, startIndex: Int): Int {
        val start = spanned.getSpanStart(annotation)
        val end = spanned.getSpanEnd(annotation)
        result.append(spanned.subSequence(startIndex, start))
        // Copied into a SpannableString so configureLink can add spans to it.
        val spannableString = SpannableString(spanned.subSequence(start, end))
        val clickableSpan = clickableSpanByLinkType(annotation.value)
        result.append(configureLink(spannableString, clickableSpan))
        return end
    }

    private fun clickableSpanByLinkType(linkType: String): ClickableSpan {
        return when (linkType) {
            SETTINGS_LINK -> clickableSpanSettings
            INFORMATION_LINK -> clickableSpanInformation
            REJECT_LINK -> clickableSpanReject
            else -> ClickableSpanWithoutUnderline(action = { })
        }
    }

    private fun configureLink(spannableString: SpannableString, clickableSpan: ClickableSpan): SpannableString = spannableString.apply {
        // With no context, as when detached, the link text is appended without click or color
        // spans.
        context?.let {
            setSpan(clickableSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.data_protection_link_color)), 0, length, 0)
        }
    }

    private class ClickableSpanWithoutUnderline(private val action: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) = action()

        /**
         * Does not call super, so no default link color or underline is drawn; the color comes
         * only from the ForegroundColorSpan added in configureLink.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }

    interface DataProtectionOverviewListener {
        fun onAcceptAllClicked()
        fun onRejectAllClicked()
        fun onOpenDetailsClicked()
        fun onOpenSettingsClicked()
    }
}
