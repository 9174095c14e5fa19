/*
 * Checked exception, with no message, that validateSvg throws for an SVG that fails XML parsing.
 */
package app.pdfviewer;

class UnsafeSvgException extends Exception {
}
