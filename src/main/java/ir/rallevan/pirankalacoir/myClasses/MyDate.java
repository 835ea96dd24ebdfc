/*
 * Gives today's date in the Solar Hijri calendar as year/month/day text, computed from the device
 * clock with an integer conversion from the Gregorian date.
 */
package ir.rallevan.pirankalacoir.myClasses;

import java.util.Calendar;
import java.util.Locale;

public class MyDate {

    public static String getCurrentShamsidate() {
        // Uses the default time zone and locale of the device, so the date rolls over at local
        // midnight.
        Calendar calendar = Calendar.getInstance();
        int[] jalali = gregorianToJalali(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        // Locale.US keeps the digits ASCII, and the zero padding gives fixed-width text such as
        // 1403/07/05.
        return String.format(Locale.US, "%04d/%02d/%02d", jalali[0], jalali[1], jalali[2]);
    }

    /**
     * Takes a 1-based Gregorian month and returns {year, month, day}, with month and day also
     * 1-based.
     */
    private static int[] gregorianToJalali(int gy, int gm, int gd) {
        int[] gDaysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Moves to the next year after February, so that year's leap day is counted in the
        // leap-day terms below.
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400) + gd + gDaysBeforeMonth[gm - 1];
        // Turns the running day count into years by removing whole cycles with division and
        // remainder; what is left in days is the day offset within the year, starting at 0.
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // Past the first year of a cycle, one day is taken off before dividing by 365 so the
        // remaining offset lands inside the right year.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm;
        long jd;
        // The first six months have 31 days each and cover offsets 0 to 185; later months have 30.
        // Offset 0 gives 1/1, offset 185 gives 6/31 and offset 186 gives 7/1.
        if (days < 186) {
            jm = 1 + (days / 31);
            jd = 1 + (days % 31);
        } else {
            jm = 7 + ((days - 186) / 30);
            jd = 1 + ((days - 186) % 30);
        }
        return new int[]{(int) jy, (int) jm, (int) jd};
    }
}
