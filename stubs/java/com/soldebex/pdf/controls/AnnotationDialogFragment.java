// Stand-in for the PDF SDK's com.soldebex.pdf.controls.AnnotationDialogFragment (the PDF SDK is not in
// the build): the annotation list tab of the bookmarks dialog. The project only names its class.
package com.soldebex.pdf.controls;

import androidx.fragment.app.Fragment;

public class AnnotationDialogFragment extends Fragment {
}
