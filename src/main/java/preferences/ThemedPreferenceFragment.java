/*
 * Base class for preference screens whose context is a theme wrapper built in onAttach, with a
 * style applied to both that wrapper and the activity in onCreate. Subclasses supply the resource
 * that is loaded as the preference hierarchy before the view is created.
 */
package preferences;

import app.resources.IdGroupFour;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;

public abstract class ThemedPreferenceFragment extends PreferenceFragmentCompat {

    private Context themedContext;

    protected abstract int getThemeResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Themed wrapper replacing the host context for the whole attachment; it is cleared again
        // in onDetach.
        themedContext = new ContextThemeWrapper(context, IdGroupFour.secondId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // force is true, so the attributes of IdGroupFour.firstId replace ones already set in each
        // theme; this first call styles the wrapper, because requireContext goes through the
        // overridden getContext.
        requireContext().getTheme().applyStyle(IdGroupFour.firstId, true);
        requireActivity().getTheme().applyStyle(IdGroupFour.firstId, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setPreferencesFromResource(getThemeResId(), null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public Context getContext() {
        // Returns null before onAttach and after onDetach.
        return themedContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        themedContext = null;
    }
}
