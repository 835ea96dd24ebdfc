/*
 * Small helpers for Persian text input and display. They convert digits between ASCII and the
 * Persian and Arabic forms, check names and usernames, turn blank strings into "", give the
 * province list for pickers, and get a file path for a chosen Uri by way of FileMyutils.
 * ChangeToEnglish is the one MyBasket uses to normalize cart and item ids.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersianNumber {

    /**
     * Indexed by digit value, so persianDigits[3] is the Persian form of '3'.
     */
    private static final char[] persianDigits = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    /**
     * Null gives "" rather than an exception, so callers can pass raw field values.
     */
    public static String ChangeToEnglish(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Maps Persian (Extended Arabic-Indic) digits to ASCII by their offset from zero, so
            // "۱۲۳" becomes "123".
            if (c >= '۰' && c <= '۹') {
                result.append((char) ('0' + (c - '۰')));
            } else if (c >= '٠' && c <= '٩') {
                result.append((char) ('0' + (c - '٠')));
            } else if (c == '٫') {
                result.append('.');
            } else if (c == '٬') {
                result.append(',');
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Converts only digits; '.' and ',' stay ASCII, so "2.5" becomes "۲.۵" and not "۲٫۵".
     */
    public static String ChangeToPersian(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                result.append(persianDigits[c - '0']);
            } else if (c >= '٠' && c <= '٩') {
                result.append(persianDigits[c - '٠']);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    public static String ChangeNumbers(String input) {
        return ChangeToEnglish(input);
    }

    /**
     * Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static int myRound(float value) {
        return Math.round(value);
    }

    /**
     * Unlike FileMyutils.getPath, this throws for a null Uri or a failed copy instead of returning
     * null; the message, in Persian, tells the user no file was chosen.
     */
    public static String getPathFormatUri(Context context, Uri uri) throws Exception {
        if (uri == null) {
            throw new Exception("فایلی انتخاب نشده است");
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        return FileMyutils.copyToCache(context, uri);
    }

    /**
     * Index 0 is a prompt asking the user to choose a province, not a province, so a picker's
     * selection 0 means nothing chosen. A new mutable list is built on each call.
     */
    public static List<String> GetCities() {
        return new ArrayList<>(Arrays.asList(
                "استان را انتخاب کنید",
                "آذربایجان شرقی",
                "آذربایجان غربی",
                "اردبیل",
                "اصفهان",
                "البرز",
                "ایلام",
                "بوشهر",
                "تهران",
                "چهارمحال و بختیاری",
                "خراسان جنوبی",
                "خراسان رضوی",
                "خراسان شمالی",
                "خوزستان",
                "زنجان",
                "سمنان",
                "سیستان و بلوچستان",
                "فارس",
                "قزوین",
                "قم",
                "کردستان",
                "کرمان",
                "کرمانشاه",
                "کهگیلویه و بویراحمد",
                "گلستان",
                "گیلان",
                "لرستان",
                "مازندران",
                "مرکزی",
                "هرمزگان",
                "همدان",
                "یزد"
        ));
    }

    /**
     * Removes only plain spaces before counting, so "a b" passes with two letters while a single
     * letter padded with spaces fails.
     */
    public static boolean isNameValid(String fullName) {
        return fullName != null && fullName.replace(" ", "").length() >= 2;
    }

    public static boolean isUserNameValid(String username) {
        // Checks length on the raw string, so the name needs at least 6 characters.
        if (username == null || username.length() < 6 || username.contains(" ")) {
            return false;
        }
        // Allows only ASCII letters and digits; Persian letters or digits make it invalid.
        return username.matches("^[A-Za-z0-9]+$");
    }

    /**
     * Returns "" for null or for a string of only spaces; anything else comes back unchanged,
     * without trimming.
     */
    public static String GiveMeEmpty(String input) {
        if (input == null || input.replace(" ", "").length() < 1) {
            return "";
        }
        return input;
    }
}
