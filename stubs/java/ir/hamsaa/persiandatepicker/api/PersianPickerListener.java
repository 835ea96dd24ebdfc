// Stand-in for the Persian-Date-Picker-Dialog library (ir.hamsaa.persiandatepicker),
// written for this app: the callback that PersianDatePickerDialog calls when the
// user picks a date (onDateSelected) or closes the dialog without picking (onDismissed).
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {
    void onDateSelected(PersianPickerDate persianPickerDate);

    void onDismissed();
}
