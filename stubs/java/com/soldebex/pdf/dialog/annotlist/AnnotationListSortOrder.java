// Stand-in for the PDF SDK's com.soldebex.pdf.dialog.annotlist.AnnotationListSortOrder (the PDF SDK is
// not in the build): how the annotation list is sorted.
package com.soldebex.pdf.dialog.annotlist;

public enum AnnotationListSortOrder {
    DATE_ASCENDING,
    POSITION_ASCENDING;

    public int getValue() {
        return ordinal();
    }
}
