/*
 * Gathers up to five ReportSection results, one per data kind, and renders them as plain
 * multi-line text. Any field may be null, and toString prints only the sections that are set. They
 * always appear in the order contacts, calendars, videos, audios, images, and each is followed by
 * a blank line.
 */
package de.belnonex.backupsdk.HDAdapter.Models;

public class ProcessReport {

    public ReportSection contacts;
    public ReportSection calendars;
    public ReportSection videos;
    public ReportSection audios;
    public ReportSection images;

    @Override
    public String toString() {
        // Starts empty, so a report whose five sections are all null yields an empty string.
        String report = "";
        if(contacts != null) {
            // Each block prints the count and byte fields of its section as stored. The duplicate
            // fields of ReportSection are not part of the text.
            report += "Contacts\n"
                + "- Count (all): " + contacts.overall + "\n"
                + "- Count (success): " + contacts.success + "\n"
                + "- Count (failed): " + contacts.failed + "\n"
                + "- MegaBytes insgesamt: " + contacts.overallBytes + "\n"
                + "- MegaBytes (success): " + contacts.successBytes + "\n"
                + "- MegaBytes (failed): " + contacts.failedBytes + "\n\n";
        }

        if(calendars != null) {
            report += "Calendars\n"
                    + "- Count (all): " + calendars.overall + "\n"
                    + "- Count (success): " + calendars.success + "\n"
                    + "- Count (failed): " + calendars.failed + "\n"
                    + "- MegaBytes insgesamt: " + calendars.overallBytes + "\n"
                    + "- MegaBytes (success): " + calendars.successBytes + "\n"
                    + "- MegaBytes (failed): " + calendars.failedBytes + "\n\n";
        }

        if(videos != null) {
            report += "Videos\n"
                + "- Count (all): " + videos.overall + "\n"
                + "- Count (success): " + videos.success + "\n"
                + "- Count (failed): " + videos.failed + "\n"
                + "- MegaBytes insgesamt: " + videos.overallBytes + "\n"
                + "- MegaBytes (success): " + videos.successBytes + "\n"
                + "- MegaBytes (failed): " + videos.failedBytes + "\n\n";
        }

        if(audios != null) {
            report += "Audios\n"
                + "- Count (all): " + audios.overall + "\n"
                + "- Count (success): " + audios.success + "\n"
                + "- Count (failed): " + audios.failed + "\n"
                + "- MegaBytes insgesamt: " + audios.overallBytes + "\n"
                + "- MegaBytes (success): " + audios.successBytes + "\n"
                + "- MegaBytes (failed): " + audios.failedBytes + "\n\n";
        }

        if(images != null) {
            report += "Images\n"
                + "- Count (all): " + images.overall + "\n"
                + "- Count (success): " + images.success + "\n"
                + "- Count (failed): " + images.failed + "\n"
                + "- MegaBytes insgesamt: " + images.overallBytes + "\n"
                + "- MegaBytes (success): " + images.successBytes + "\n"
                + "- MegaBytes (failed): " + images.failedBytes + "\n\n";
        }

        // Whenever at least one section was printed, the result ends with a blank line, because
        // each block closes with two line breaks.
        return report;
    }
}
