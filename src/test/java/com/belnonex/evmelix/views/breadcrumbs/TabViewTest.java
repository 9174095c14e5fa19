/*
 * Checks under Robolectric that a breadcrumb TabView shows the text of an Editable it was given,
 * follows later edits to it, and stops following it once given another source.
 */
package com.belnonex.evmelix.views.breadcrumbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabViewTest {
    @Test
    public void breadcrumbTabFollowsItsEditedSourceUnderTheAppTheme() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // the app theme and the Material library's attributes come from the linked resources
        TypedValue value = new TypedValue();
        // Fails early if the activity's theme lacks the Material attribute, before any TabView is
        // built.
        assertTrue(activity.getTheme().resolveAttribute(com.google.android.material.R.attr.materialButtonStyle, value, true));

        TabView tab = new TabView(activity);
        Editable source = new SpannableStringBuilder("Photos");
        tab.setTextSource(source);
        assertEquals("Photos", tab.getText().toString());

        source.append(" 2024");
        // The appended text shows with no new setTextSource call, so the tab reads the Editable
        // live rather than a copy taken when it was set.
        assertEquals("Photos 2024", tab.getText().toString());

        tab.setTextSource("Music");
        source.append("!");
        // The old Editable, now "Photos 2024!", no longer reaches the tab once a plain String has
        // replaced it.
        assertEquals("Music", tab.getText().toString());
    }
}
