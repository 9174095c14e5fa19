/*
 * A fragment built on x_2. T5 supplies an annotation tab whose arguments mark it read-only. Y6 may
 * open a share bottom sheet for the current file, depending on its action code. Before creation,
 * the stored sort mode is realigned with the value e0_2.o1 reports for the activity.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.share5.ShareTargetPresenter;

import com.soldebex.pdf.controls.e_2;
import com.soldebex.pdf.controls.t_2;
import com.soldebex.pdf.controls.u;
import com.soldebex.pdf.controls.x_2;
import com.soldebex.pdf.utils.I_2;
import com.soldebex.pdf.utils.e0_2;
import com.soldebex.pdf.utils.n_2;
import com.soldebex.pdf.utils.q_2;

import java.io.File;

import sort.SortMode;

public class AnnotationFragment extends x_2 {
    /**
     * Nothing happens without an activity and a file. Action codes 2, 13, 15 and 6 open the sheet
     * directly. Code 5 opens it only for a regular file whose j7 is not read-only. A read-only
     * file instead gets n_2.m, and a non-file returns silently. Any other code does nothing.
     */
    private void handleFileAction(u documentFragment) {
        FragmentActivity activity = getActivity();
        File file = documentFragment.M6();
        if (activity != null && file != null) {
            int actionType = documentFragment.f7();
            if (actionType != 2 && actionType != 13 && actionType != 15) {
                if (actionType == 5) {
                    if (file.isFile()) {
                        if (documentFragment.j7().isReadOnly()) {
                            n_2.m(activity, 2131887021, 0);
                            return;
                        } else {
                            showBottomSheet(activity, file);
                            return;
                        }
                    }
                    return;
                }
                if (actionType != 6) {
                    return;
                }
            }
            showBottomSheet(activity, file);
        }
    }

    /**
     * Arguments are attached before the fragment is returned, so they are present by the time
     * onCreate runs.
     */
    public static AnnotationFragment newInstance(Bundle fragmentParams) {
        AnnotationFragment fragment = new AnnotationFragment();
        fragment.setArguments(fragmentParams);
        return fragment;
    }

    private void showBottomSheet(FragmentActivity activity, File file) {
        try {
            // The sheet is only shown while the activity is neither destroyed nor finishing. Any
            // exception while showing is caught and handed to c_2.k().F instead of propagating.
            if (!activity.isDestroyed()) {
                if (!activity.isFinishing()) {
                    ShareTargetPresenter bottomSheetDialogFragment = new ShareTargetPresenter(activity, file);
                    bottomSheetDialogFragment.setQuery(activity.getString(2131886135));
                    bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
                }
            }
        } catch (Exception e) {
            com.soldebex.pdf.utils.c_2.k().F(e);
        }
    }

    @Override // com.soldebex.pdf.controls.x_2
    public void Q6(boolean isInEditMode, Integer utilityButtonResId) {
        // After the parent handles the call, H0.I6 is cleared with null, but only when H0 is set.
        super.Q6(isInEditMode, utilityButtonResId);
        com.soldebex.pdf.controls.H_2 toolManager = H0;
        if (toolManager != null) {
            toolManager.I6(null);
        }
    }

    @Override // com.soldebex.pdf.controls.x_2
    protected q_2 T5() {
        // Returns null when e6 or the context is missing, so no tab is built without both.
        t_2 parent = e6();
        Context context = getContext();
        if (parent != null && context != null) {
            Bundle args = new Bundle();
            args.putBoolean("is_read_only", true);
            args.putBoolean("is_right-to-left", parent.q8());
            args.putInt("sort_mode_as_int", I_2.d(context, SortMode.DATE_ASCENDING));
            return new q_2(e_2.class, "tab-annotation", e0_2.h0(context, 2131231130), null, getString(2131886468), args, 2131623968);
        }
        return null;
    }

    @Override // com.soldebex.pdf.controls.x_2
    protected void Y6() {
        u currentFragment = e6();
        // Proceeds only when there is a current fragment and X1 returns false. w9 runs before the
        // file action is handled.
        if (currentFragment != null && !X1(2131886542, true)) {
            currentFragment.w9(false, true, true);
            handleFileAction(currentFragment);
        }
    }

    @Override // com.soldebex.pdf.controls.x_2, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the parent setup reads the already corrected sort mode.
        syncSortMode();
        super.onCreate(savedInstanceState);
    }

    /**
     * Example: a stored value of 1 gives listSelected false. If o1 returns true, the two disagree
     * and 3 is written. A stored 3 with o1 true agrees, so nothing is written. A stored 3 with o1
     * false writes 1.
     */
    public void syncSortMode() {
        int sharedPrefSortMode = I_2.n(requireContext());
        boolean listSelected = sharedPrefSortMode == 3;
        boolean gridSelected = e0_2.o1(requireActivity());
        if (gridSelected != listSelected) {
            int sortMode = gridSelected ? 3 : 1;
            I_2.v0(requireContext(), sortMode);
        }
    }
}
