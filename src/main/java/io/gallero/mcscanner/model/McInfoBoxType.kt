/*
 * Two kinds of info box: the patient info rectangle and a checkbox.
 */
package io.gallero.mcscanner.model

enum class McInfoBoxType {
    McRectPatientInfoBox,
    McRectCheckbox
}
