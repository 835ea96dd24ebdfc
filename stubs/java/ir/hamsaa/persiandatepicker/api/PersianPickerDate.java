// Stand-in for the Persian-Date-Picker-Dialog library (ir.hamsaa.persiandatepicker),
// written for this app: the Persian (Jalali) date the user picked, as handed to
// PersianPickerListener.onDateSelected. Month is 1..12, day 1..31.
package ir.hamsaa.persiandatepicker.api;

/**
 * Persian fields only; the library's also gives Gregorian.
 */
public class PersianPickerDate {
    private final int year;
    private final int month;
    private final int day;

    public PersianPickerDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getPersianYear() {
        return year;
    }

    public int getPersianMonth() {
        return month;
    }

    public int getPersianDay() {
        return day;
    }
}
