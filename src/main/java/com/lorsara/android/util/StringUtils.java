/*
 * Formats counts, prices and joined lists into display strings.
 */
package com.lorsara.android.util;

import java.text.NumberFormat;
import java.util.List;

public class StringUtils {

    public static String formatCount(int count) {
        String resultString;
        if(1000 <= count && count < 1000000) {
            // Integer division truncates, so 1999 shows as 1K and 999999 as 999K.
            resultString = (count / 1000)+"K";
        } else if(1000000 <= count) {
            NumberFormat numberFormat = java.text.NumberFormat.getNumberInstance();
            numberFormat.setMinimumFractionDigits(0);
            // Up to one decimal in the default locale, so 2500000 shows as 2.5M and 1000000 as 1M.
            numberFormat.setMaximumFractionDigits(1);

            double millions = count / 1000000.0;
            resultString = numberFormat.format(millions) +"M";
        } else {
            // Counts below 1000, negatives included, print as plain numbers.
            resultString = String.valueOf(count);
        }

        return resultString;
    }

    public static String join(List<? extends Object> list, String delim) {
        StringBuilder builder = new StringBuilder();

        // A null list gives an empty string, a null delim joins without separators, and null items
        // print as null.
        if(list != null) {

            boolean first = true;
            for (Object item : list) {
                if(first) {
                    first = false;
                } else if(delim != null) {
                    builder.append(delim);
                }
                builder.append(item);
            }

        }

        return builder.toString();
    }

    public static String formatPrice(Integer cents) {
        return formatDollars(cents == null ? 0 : cents);
    }

    public static String formatDollars(int cents) {
        // Cents truncate to whole dollars, so 1999 gives $19; negative amounts give an empty
        // string and null prices give $0.
        return (cents >= 0 ? "$" + Integer.toString(cents/100) : "");
    }
}
