/*
 * A text view that mirrors a text source. Plain sources are copied once as a string. For an
 * Editable source, a watcher span is attached so that later edits copy the new text into the view.
 * Replacing the source detaches that watcher first.
 */
package com.belnonex.evmelix.views.breadcrumbs;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

class TabView extends AppCompatTextView {
	/**
	 * The source is kept separately from the displayed text because setText receives only a string
	 * copy.
	 */
	private CharSequence source;
	private SourceWatcher sourceWatcher;


	public TabView(Context context) {
		super(context);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setTextSource(CharSequence text) {
		// The reference comparison makes passing the same object again a no-op, so no duplicate
		// watcher is attached.
		if (source != text) {
			if (source instanceof Editable && sourceWatcher != null) {
				((Editable) source).removeSpan(sourceWatcher);
				sourceWatcher = null;
			}

			source = text;
			// Only a string copy is shown, so the view never shares spans with the source.
			setText(source != null ? source.toString() : null);


			if (source instanceof Editable) {
				sourceWatcher = new SourceWatcher(this);
				//noinspection ConstantConditions
				addWatcher((Editable) source, sourceWatcher);
			}
		}

	}

	private void addWatcher(Editable text, TextWatcher watcher) {
		// The span covers the whole text, and an Editable such as SpannableStringBuilder calls
		// TextWatcher spans on edits. With SPAN_MARK_POINT, text inserted at the end widens the
		// span, so appends still notify.
		text.setSpan(watcher, 0, text.length(), Spanned.SPAN_MARK_POINT);
	}

	private static class SourceWatcher implements TextWatcher {
		/**
		 * A weak reference stops the span stored in the source from keeping a discarded view in
		 * memory.
		 */
		private final WeakReference<TabView> tabViewReference;

		private SourceWatcher(TabView view) {
			this.tabViewReference = new WeakReference<>(view);
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			TabView tabView = tabViewReference.get();

			if (tabView != null) {
				tabView.setText(editable != null ? editable.toString() : null);
			} else {
				// Once the view has been collected, the watcher removes its own span, so later
				// edits stop calling it.
				editable.removeSpan(this);
			}
		}
	}
}
