/*
 * Holds optional tallies for five content categories and renders them as a plain-text report. Each
 * non-null category becomes a block of count and byte lines built from its ItemStatistics, while
 * null ones are left out entirely.
 */
package app.report;

public class MediaStatistics {
    /**
     * Public and mutable; any of these may stay null, which omits that category from the report.
     */
    public ItemStatistics contacts;
    public ItemStatistics calendars;
    public ItemStatistics images;
    public ItemStatistics videos;
    public ItemStatistics audios;

    @Override
    public String toString() {
        // Sections are appended in a fixed order, contacts, calendars, videos, audios, then
        // images, which differs from the field order.
        String report = "";

        if (contacts != null) {
            report += "Contacts\n";
            // Each section repeats the same six lines from that category's tally: counts for all,
            // success and failed, then the three byte totals.
            report += "- Count (all): " + contacts.overall + "\n";
            report += "- Count (success): " + contacts.success + "\n";
            report += "- Count (failed): " + contacts.failed + "\n";
            // Duplicates from ItemStatistics do not appear in any section.
            report += "- MegaBytes insgesamt: " + contacts.overallBytes + "\n";
            report += "- MegaBytes (success): " + contacts.successBytes + "\n";
            // The double newline leaves a blank line after each section.
            report += "- MegaBytes (failed): " + contacts.failedBytes + "\n\n";
        }

        if (calendars != null) {
            report += "Calendars\n";
            report += "- Count (all): " + calendars.overall + "\n";
            report += "- Count (success): " + calendars.success + "\n";
            report += "- Count (failed): " + calendars.failed + "\n";
            report += "- MegaBytes insgesamt: " + calendars.overallBytes + "\n";
            report += "- MegaBytes (success): " + calendars.successBytes + "\n";
            report += "- MegaBytes (failed): " + calendars.failedBytes + "\n\n";
        }

        if (videos != null) {
            report += "Videos\n";
            report += "- Count (all): " + videos.overall + "\n";
            report += "- Count (success): " + videos.success + "\n";
            report += "- Count (failed): " + videos.failed + "\n";
            report += "- MegaBytes insgesamt: " + videos.overallBytes + "\n";
            report += "- MegaBytes (success): " + videos.successBytes + "\n";
            report += "- MegaBytes (failed): " + videos.failedBytes + "\n\n";
        }

        if (audios != null) {
            report += "Audios\n";
            report += "- Count (all): " + audios.overall + "\n";
            report += "- Count (success): " + audios.success + "\n";
            report += "- Count (failed): " + audios.failed + "\n";
            report += "- MegaBytes insgesamt: " + audios.overallBytes + "\n";
            report += "- MegaBytes (success): " + audios.successBytes + "\n";
            report += "- MegaBytes (failed): " + audios.failedBytes + "\n\n";
        }

        if (images != null) {
            report += "Images\n";
            report += "- Count (all): " + images.overall + "\n";
            report += "- Count (success): " + images.success + "\n";
            report += "- Count (failed): " + images.failed + "\n";
            report += "- MegaBytes insgesamt: " + images.overallBytes + "\n";
            report += "- MegaBytes (success): " + images.successBytes + "\n";
            report += "- MegaBytes (failed): " + images.failedBytes + "\n\n";
        }

        // With every field null the report is an empty string.
        return report;
    }
}
