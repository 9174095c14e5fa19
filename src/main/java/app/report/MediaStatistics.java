package app.report;

/**
 * One statistics section per media type. Any field may be null, and a null type is simply left out
 * of the report.
 */
public class MediaStatistics {
    public ItemStatistics contacts;
    public ItemStatistics calendars;
    public ItemStatistics images;
    public ItemStatistics videos;
    public ItemStatistics audios;

    @Override
    public String toString() {
        // Sections come out in the order contacts, calendars, videos, audios, images, which
        // differs from the field order. Each section ends with a blank line. If every field is
        // null, the result is the empty string.
        String str = "";

        if (contacts != null) {
            str += "Contacts\n";
            str += "- Count (all): " + contacts.overall + "\n";
            str += "- Count (success): " + contacts.success + "\n";
            str += "- Count (failed): " + contacts.failed + "\n";
            // The byte values are printed exactly as stored; no unit conversion happens here.
            str += "- MegaBytes insgesamt: " + contacts.overallBytes + "\n";
            str += "- MegaBytes (success): " + contacts.successBytes + "\n";
            str += "- MegaBytes (failed): " + contacts.failedBytes + "\n\n";
        }

        if (calendars != null) {
            str += "Calendars\n";
            str += "- Count (all): " + calendars.overall + "\n";
            str += "- Count (success): " + calendars.success + "\n";
            str += "- Count (failed): " + calendars.failed + "\n";
            str += "- MegaBytes insgesamt: " + calendars.overallBytes + "\n";
            str += "- MegaBytes (success): " + calendars.successBytes + "\n";
            str += "- MegaBytes (failed): " + calendars.failedBytes + "\n\n";
        }

        if (videos != null) {
            str += "Videos\n";
            str += "- Count (all): " + videos.overall + "\n";
            str += "- Count (success): " + videos.success + "\n";
            str += "- Count (failed): " + videos.failed + "\n";
            str += "- MegaBytes insgesamt: " + videos.overallBytes + "\n";
            str += "- MegaBytes (success): " + videos.successBytes + "\n";
            str += "- MegaBytes (failed): " + videos.failedBytes + "\n\n";
        }

        if (audios != null) {
            str += "Audios\n";
            str += "- Count (all): " + audios.overall + "\n";
            str += "- Count (success): " + audios.success + "\n";
            str += "- Count (failed): " + audios.failed + "\n";
            str += "- MegaBytes insgesamt: " + audios.overallBytes + "\n";
            str += "- MegaBytes (success): " + audios.successBytes + "\n";
            str += "- MegaBytes (failed): " + audios.failedBytes + "\n\n";
        }

        if (images != null) {
            str += "Images\n";
            str += "- Count (all): " + images.overall + "\n";
            str += "- Count (success): " + images.success + "\n";
            str += "- Count (failed): " + images.failed + "\n";
            str += "- MegaBytes insgesamt: " + images.overallBytes + "\n";
            str += "- MegaBytes (success): " + images.successBytes + "\n";
            str += "- MegaBytes (failed): " + images.failedBytes + "\n\n";
        }

        return str;
    }
}
