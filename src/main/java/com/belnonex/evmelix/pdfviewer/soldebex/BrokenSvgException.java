/*
 * Checked error raised when an svg file fails XML parsing.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

class BrokenSvgException extends Exception {}
