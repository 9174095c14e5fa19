/*
 * Lists the export formats: PDF with OCR, plain PDF, JPG and PNG.
 */
package app.save;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExportFormat
{
  PDF_OCR,
  PDF,
  JPG,
  PNG;
  
  private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
