/*
 * Adds comma thousands separators to the leading integer part of a price string and keeps the sign
 * and any tail as they are.
 */
package ir.rallevan.pirankalacoir.myClasses;

public class PriceDecor {

    /**
     * Example: "-1234567.89" gives "-1,234,567.89"; null gives "".
     */
    public static String progress(String price) {
        if (price == null) {
            return "";
        }
        String value = price.trim();
        int start = 0;
        if (value.startsWith("-") || value.startsWith("+")) {
            start = 1;
        }
        int end = start;
        // Stops at the first non-digit, so only the first run of digits is grouped; "12a3456"
        // stays "12a3456". Character.isDigit also accepts non-ASCII digits such as Persian ones.
        while (end < value.length() && Character.isDigit(value.charAt(end))) {
            end++;
        }
        String digits = value.substring(start, end);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Puts a comma before a digit when the number of digits from it to the end is a
            // multiple of 3; for "1234567" that is before the '2' (6 left) and before the '5' (3
            // left).
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                grouped.append(',');
            }
            grouped.append(digits.charAt(i));
        }
        return value.substring(0, start) + grouped + value.substring(end);
    }
}
