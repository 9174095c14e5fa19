/*
 * Accepts an extension equal to "pdf" in any letter case, such as "PDF" or "Pdf".
 */
package app.filter2;

import app.filter4.Predicate;

public class PdfFilter implements Predicate {

    @Override
    public boolean test(Object extension) {
        return isPdf((String) extension);
    }

    public boolean isPdf(String extension) {
        return extension.equalsIgnoreCase("pdf");
    }
}
