// Stand-in for the Persian-Date-Picker-Dialog library (ir.hamsaa.persiandatepicker),
// written for this app (used by myClasses/Globals.GetDate). It shows a plain
// android.app.AlertDialog with three NumberPickers (year, month, day) in the Persian
// (Jalali) calendar, and hands the picked date to the PersianPickerListener.
// The Jalali <-> Gregorian arithmetic (for "today", leap years and the weekday in the
// title) is written here: the 33-year leap cycle, anchored on 1 Farvardin 1403 = 20 March 2024.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

public class PersianDatePickerDialog {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Saturday first, as in the Persian week.
    private static final String[] WEEKDAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه",
            "چهارشنبه", "پنجشنبه", "جمعه"};
    // A Jalali year y is leap when y % 33 is one of these.
    private static final int[] LEAP_RESIDUES = {1, 5, 9, 13, 17, 22, 26, 30};
    // Days since 1970-01-01 minus Jalali day count, fixed by 1 Farvardin 1403 = 2024-03-20.
    private static final long OFFSET = gregorianToDays(2024, 3, 20) - jalaliToDays(1403, 1, 1);

    private final Context context;
    private String positiveText = "تایید";
    private String negativeText = "انصراف";
    private String todayText = "امروز";
    private boolean todayVisible;
    private Integer backgroundColor;
    private Integer pickerBackgroundColor;
    private Integer actionTextColor;
    private Integer titleColor;
    private Typeface typeface;
    private int titleType;
    private boolean showInBottomSheet;
    private int minYear;
    private int initYear;
    private int initMonth;
    private int initDay;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public PersianDatePickerDialog setPickerBackgroundColor(int color) {
        pickerBackgroundColor = color;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** 2 = "weekday day month year"; anything else = "year/month/day". */
    public PersianDatePickerDialog setTitleType(int titleType) {
        this.titleType = titleType;
        return this;
    }

    /** No bottom sheet here: true puts the dialog at the bottom of the screen. */
    public PersianDatePickerDialog setShowInBottomSheet(boolean show) {
        showInBottomSheet = show;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final int[] today = today();
        int year = initYear > 0 ? initYear : today[0];
        int month = initMonth >= 1 && initMonth <= 12 ? initMonth : today[1];
        int min = minYear > 0 ? minYear : today[0] - 100;
        year = Math.max(year, min);
        int day = Math.min(Math.max(initDay > 0 ? initDay : today[2], 1), daysInMonth(year, month));

        final TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 32, 0, 16);
        if (titleColor != null) {
            title.setTextColor(titleColor);
        }
        if (typeface != null) {
            title.setTypeface(typeface);
        }

        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(min);
        yearPicker.setMaxValue(Math.max(today[0], year) + 10);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTHS);
        monthPicker.setValue(month);
        final NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(daysInMonth(year, month));
        dayPicker.setValue(day);

        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            title.setText(titleText(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()));
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        title.setText(titleText(year, month, day));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        pickers.addView(yearPicker, lp);
        pickers.addView(monthPicker, lp);
        pickers.addView(dayPicker, lp);
        if (pickerBackgroundColor != null) {
            pickers.setBackgroundColor(pickerBackgroundColor);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(pickers);

        final boolean[] selected = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(positiveText, (d, which) -> {
                    selected[0] = true;
                    if (listener != null) {
                        listener.onDateSelected(new PersianPickerDate(yearPicker.getValue(),
                                monthPicker.getValue(), dayPicker.getValue()));
                    }
                })
                .setNegativeButton(negativeText, null);
        if (todayVisible) {
            builder.setNeutralButton(todayText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> {
            if (!selected[0] && listener != null) {
                listener.onDismissed();
            }
        });
        if (dialog.getWindow() != null) {
            if (showInBottomSheet) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            if (backgroundColor != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
        }
        dialog.show();

        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        for (int which : buttons) {
            Button button = dialog.getButton(which);
            if (button == null) {
                continue;
            }
            if (actionTextColor != null) {
                button.setTextColor(actionTextColor);
            }
            if (typeface != null) {
                button.setTypeface(typeface);
            }
        }
        Button todayButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        if (todayVisible && todayButton != null) {
            // Replaces the default click so that "today" moves the pickers and keeps the dialog open.
            todayButton.setOnClickListener(v -> {
                int[] now = today();
                yearPicker.setMaxValue(Math.max(yearPicker.getMaxValue(), now[0]));
                yearPicker.setMinValue(Math.min(yearPicker.getMinValue(), now[0]));
                yearPicker.setValue(now[0]);
                monthPicker.setValue(now[1]);
                dayPicker.setMaxValue(daysInMonth(now[0], now[1]));
                dayPicker.setValue(now[2]);
                title.setText(titleText(now[0], now[1], now[2]));
            });
        }
    }

    private String titleText(int year, int month, int day) {
        if (titleType == 2) {
            int weekday = (int) (((jalaliToDays(year, month, day) + OFFSET + 5) % 7 + 7) % 7);
            return toPersianDigits(WEEKDAYS[weekday] + " " + day + " " + MONTHS[month - 1] + " " + year);
        }
        return toPersianDigits(year + "/" + (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day);
    }

    private static String toPersianDigits(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? (char) ('۰' + (c - '0')) : c);
        }
        return out.toString();
    }

    /** Today's Persian date as {year, month, day}. */
    static int[] today() {
        Calendar now = Calendar.getInstance();
        return daysToJalali(gregorianToDays(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)));
    }

    static boolean isLeap(int jalaliYear) {
        int r = jalaliYear % 33;
        for (int leap : LEAP_RESIDUES) {
            if (leap == r) {
                return true;
            }
        }
        return false;
    }

    static int daysInMonth(int jalaliYear, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeap(jalaliYear) ? 30 : 29;
    }

    /** Days since 1970-01-01 of a Gregorian date (month 1..12). */
    static long gregorianToDays(int year, int month, int day) {
        // Count years from March so that the leap day falls at the end of the year.
        if (month <= 2) {
            year--;
            month += 12;
        }
        return 365L * year + year / 4 - year / 100 + year / 400
                + (153 * (month - 3) + 2) / 5 + day - 1 - 719468;
    }

    /** Days since 1 Farvardin of year 1 under the 33-year cycle (month 1..12). */
    static long jalaliToDays(int year, int month, int day) {
        int past = year - 1;
        long leaps = (past / 33) * 8L;
        for (int leap : LEAP_RESIDUES) {
            if (leap <= past % 33) {
                leaps++;
            }
        }
        int beforeMonth = month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30;
        return 365L * past + leaps + beforeMonth + day - 1;
    }

    /** Persian {year, month, day} of the day that is {@code days} after 1970-01-01. */
    static int[] daysToJalali(long days) {
        long j = days - OFFSET;
        int year = (int) (j / 365.2424) + 1;
        while (jalaliToDays(year + 1, 1, 1) <= j) {
            year++;
        }
        while (jalaliToDays(year, 1, 1) > j) {
            year--;
        }
        int dayOfYear = (int) (j - jalaliToDays(year, 1, 1));
        if (dayOfYear < 186) {
            return new int[]{year, dayOfYear / 31 + 1, dayOfYear % 31 + 1};
        }
        dayOfYear -= 186;
        return new int[]{year, dayOfYear / 30 + 7, dayOfYear % 30 + 1};
    }
}
