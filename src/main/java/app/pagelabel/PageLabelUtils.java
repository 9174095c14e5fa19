/*
 * Static helpers that read and rewrite the page labels of the document shown in a PDFViewCtrl.
 * Each method that reaches the document brackets that access with X1 and c2, or with V1(true) and
 * b2 when writing. A flag makes the closing call run in finally only after the opening call
 * returned. No method lets an exception escape: each is handed to c_2.k().F, and the caller gets
 * null, -1 or false. applyPageLabelSettings and applyPageLabels both funnel into
 * applyPageLabelChanges, and formatPageRange builds on getPageLabelText.
 */
package app.pagelabel;

import android.content.res.Resources;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.PageLabel;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.c_2;
import com.soldebex.pdf.utils.e0_2;

import java.text.Collator;

public abstract class PageLabelUtils {

    /**
     * Returns e() of the label for pageNum when h() is true; returns null both when h() is false
     * and when an exception is caught.
     */
    public static String getPageLabelPrefix(PDFViewCtrl pdfViewCtrl, int pageNum) {
        boolean shouldUnlock = false;
        try {
            pdfViewCtrl.X1();
            // Set only after X1 returns, so the finally block calls c2 only when X1 completed; the
            // same pattern recurs in the methods below.
            shouldUnlock = true;
            try (PageLabel pageLabel = pdfViewCtrl.getDoc().w(pageNum)) {
                if (pageLabel.h()) {
                    return pageLabel.e();
                }
            }
        } catch (Exception e) {
            c_2.k().F(e);
        } finally {
            if (shouldUnlock) {
                pdfViewCtrl.c2();
            }
        }
        return null;
    }

    /**
     * Same flow as getPageLabelPrefix, but returns d(pageNum) instead of e(), passing the page
     * number through.
     */
    public static String getPageLabelText(PDFViewCtrl pdfViewCtrl, int pageNum) {
        boolean shouldUnlock = false;
        try {
            pdfViewCtrl.X1();
            shouldUnlock = true;
            try (PageLabel pageLabel = pdfViewCtrl.getDoc().w(pageNum)) {
                if (pageLabel.h()) {
                    return pageLabel.d(pageNum);
                }
            }
        } catch (Exception e) {
            c_2.k().F(e);
        } finally {
            if (shouldUnlock) {
                pdfViewCtrl.c2();
            }
        }
        return null;
    }

    /**
     * Scans pages 1 through t() in order and returns the first whose d(i) matches, so duplicate
     * labels resolve to the lowest page; returns -1 when nothing matches or an exception is
     * caught.
     */
    public static int findPageByLabel(PDFViewCtrl pdfViewCtrl, String label) {
        // Matching uses the default locale's Collator, so equality follows its collation rules
        // rather than String.equals.
        Collator collator = Collator.getInstance();
        boolean shouldUnlock = false;
        try {
            pdfViewCtrl.X1();
            shouldUnlock = true;
            int n = pdfViewCtrl.getDoc().t();
            for (int i = 1; i <= n; ++i) {
                try (PageLabel pageLabel = pdfViewCtrl.getDoc().w(i)) {
                    if (pageLabel.h() && collator.equals(pageLabel.d(i), label)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            c_2.k().F(e);
        } finally {
            if (shouldUnlock) {
                pdfViewCtrl.c2();
            }
        }
        return -1;
    }

    public static String getPageRangeLabel(PDFViewCtrl pdfViewCtrl, int pageNum) {
        // The viewer's page count becomes the end of the range.
        return formatPageRange(pdfViewCtrl, pageNum, pdfViewCtrl.getPageCount());
    }

    /**
     * The plain page_range text is built first and is returned unchanged when no label exists or
     * an exception is caught; when getPageLabelText finds a label, page_label_range is filled with
     * the label, start and end instead.
     */
    public static String formatPageRange(PDFViewCtrl pdfViewCtrl, int startPageNum, int endPageNum) {
        Resources res = pdfViewCtrl.getContext().getResources();
        String label = String.format(res.getString(R.string.page_range), startPageNum, endPageNum);

        boolean shouldUnlock = false;
        try {
            pdfViewCtrl.X1();
            shouldUnlock = true;
            String pageLabel = PageLabelUtils.getPageLabelText(pdfViewCtrl, startPageNum);
            if (pageLabel != null) {
                label = String.format(res.getString(R.string.page_label_range), pageLabel, startPageNum, endPageNum);
            }
        } catch (Exception e) {
            c_2.k().F(e);
        } finally {
            if (shouldUnlock) {
                pdfViewCtrl.c2();
            }
        }

        return label;
    }

    /**
     * All three must match: e() compared with equals, c() and g() compared by value.
     */
    private static boolean isSameLabelStyle(PageLabel label1, PageLabel label2) {
        return label1.e().equals(label2.e()) &&
                label1.c() == label2.c() &&
                label1.g() == label2.g();
    }

    /**
     * Returns false when the range is invalid or any step throws. In every case the finally block
     * passes labelBeforeToPage to e0_2.w, and it calls b2 if V1(true) returned.
     */
    static boolean applyPageLabelChanges(PDFViewCtrl pdfViewCtrl, int newStyle, String newPrefix, int newStart, int fromPage, int toPage) {
        boolean success = true;
        boolean shouldUnlock = false;
        PageLabel labelBeforeToPage = null;
        try {
            pdfViewCtrl.V1(true);
            shouldUnlock = true;
            PDFDoc doc = pdfViewCtrl.getDoc();
            int n = doc.t();
            // Pages are 1-based: fromPage must be at least 1, toPage at most t(), and toPage not
            // before fromPage. Otherwise the throw lands in the catch below and the method returns
            // false.
            if (fromPage < 1 || toPage > n || toPage < fromPage) {
                throw new IndexOutOfBoundsException("Invalid to and from pages. Was given from page %d to page %d");
            }

            // remove page labels that start within fromPage to toPage
            for (int i = fromPage; i <= toPage; i++) {
                try (PageLabel pageLabel = doc.w(i)) {
                    if (pageLabel.h()) {
                        // keep the last valid label found in the range
                        e0_2.w(labelBeforeToPage);
                        // A fresh doc.w(i) is taken because pageLabel is closed when this try
                        // block ends. After the loop this holds the label of the last page in
                        // range whose h() was true, or null if there was none.
                        labelBeforeToPage = doc.w(i);

                        // A0 runs only when c() is not below fromPage; when c() is before
                        // fromPage, that page is left alone.
                        if (pageLabel.c() >= fromPage) {
                            doc.A0(i);
                        }
                    }
                }
            }

            // add new label to fromPage
            try (PageLabel newPageLabel = PageLabel.a(doc, newStyle, newPrefix, newStart)) {
                doc.W0(fromPage, newPageLabel);
            }

            // add label to toPage + 1 if its label style is the same as the page label from 'fromPage'
            try (PageLabel fromPageLabel = doc.w(fromPage)) {
                // This step only applies when toPage is not the last page, since toPage + 1 must
                // stay within t().
                int pageToAddNewLabel = toPage + 1;
                if (pageToAddNewLabel <= n) {
                    // fromPageLabel was read after the W0 call on fromPage, so the comparison sees
                    // the state that call left. W0 runs on toPage + 1 only when isSameLabelStyle
                    // reports a match.
                    try (PageLabel toPageLabel = doc.w(pageToAddNewLabel)) {
                        if (isSameLabelStyle(toPageLabel, fromPageLabel)) {
                            if (labelBeforeToPage != null && labelBeforeToPage.h()) {
                                // continue the numbering of the label that was replaced
                                int newLabelIndex = labelBeforeToPage.f() + pageToAddNewLabel - labelBeforeToPage.c();
                                try (PageLabel newPageLabel = PageLabel.a(doc, labelBeforeToPage.g(), labelBeforeToPage.e(), newLabelIndex)) {
                                    doc.W0(pageToAddNewLabel, newPageLabel);
                                }
                            } else {
                                // if no label exists, add an empty one to toPage + 1
                                try (PageLabel newPageLabel = PageLabel.a(doc, 0, "", fromPage)) {
                                    doc.W0(pageToAddNewLabel, newPageLabel);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            c_2.k().F(e);
            success = false;
        } finally {
            e0_2.w(labelBeforeToPage);
            if (shouldUnlock) {
                pdfViewCtrl.b2();
            }
        }
        return success;
    }

    public static boolean applyPageLabels(PDFViewCtrl pdfViewCtrl, int style, String prefix, int start, int fromPage, int toPage) {
        // Public entry point that forwards its arguments unchanged to applyPageLabelChanges.
        return applyPageLabelChanges(pdfViewCtrl, style, prefix, start, fromPage, toPage);
    }

    /**
     * Reads b() as the style, c() as the prefix, d() as the start value, a() as the first page and
     * f() as the last, then applies them through applyPageLabels.
     */
    public static boolean applyPageLabelSettings(PDFViewCtrl pdfViewCtrl, PageLabelSettings pageLabelConstraints) {
        int style = pageLabelConstraints.b();
        String prefix = pageLabelConstraints.c();
        int start = pageLabelConstraints.d();
        int fromPage = pageLabelConstraints.a();
        int toPage = pageLabelConstraints.f();
        return applyPageLabels(pdfViewCtrl, style, prefix, start, fromPage, toPage);
    }
}
