package app.save;

import Zr.a_2;
import Zr.b_2;

/**
 * Output formats offered when saving a scan; PDF_OCR is the PDF variant with OCR.
 */
public enum ExportFormat
{
  PDF_OCR,
  PDF,
  JPG,
  PNG;
  
  private static final a_2 lookup = b_2.a(values());
}
