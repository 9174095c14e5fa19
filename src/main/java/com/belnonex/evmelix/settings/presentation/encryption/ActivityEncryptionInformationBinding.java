/*
 * Turns the inflated encryption information layout into typed fields. inflate creates the view
 * tree with no parent and hands it to bind, which looks up each required child by ID and either
 * returns a binding holding them or fails, naming the first ID it could not find. The included
 * toolbar header is bound through its own binding class.
 */
package com.belnonex.evmelix.settings.presentation.encryption;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ToolbarHeaderBinding;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

/**
 * Binds R.layout.activity_encryption_information: the toolbar header (with its back button) and the
 * two link rows of the encryption information screen.
 */
public final class ActivityEncryptionInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarHeaderBinding includedLayout;

  @NonNull
  public final StylizedTextView noteView;

  @NonNull
  public final StylizedTextView valueView;

  private ActivityEncryptionInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarHeaderBinding includedLayout, @NonNull StylizedTextView noteView,
      @NonNull StylizedTextView valueView) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.noteView = noteView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncryptionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's root comes back unattached, so the
    // caller must add getRoot() to a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_encryption_information, null, false));
  }

  @NonNull
  public static ActivityEncryptionInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit, and id always holds the ID of the
    // lookup that failed, which is the name the message below reports.
    missingId: {
      id = R.id.included_layout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_includedLayout = ToolbarHeaderBinding.bind(includedLayout);

      id = R.id.note_view;
      StylizedTextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.value_view;
      StylizedTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityEncryptionInformationBinding((LinearLayout) rootView, binding_includedLayout,
          noteView, valueView);
    }
    // getResourceName gives the full resource name of the missing ID, for example a name ending in
    // id/note_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
