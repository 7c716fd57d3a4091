package app.dateformat;

/**
 * One row of the date-format sheet: the pattern stored in the date model, its group label and a
 * sample of the pattern.
 */
public final class DateFormatItem {
    public final String format;
    public final String description;
    public final String example;

    public DateFormatItem(String format, String description, String example) {
        this.format = format;
        this.description = description;
        this.example = example;
    }
}
