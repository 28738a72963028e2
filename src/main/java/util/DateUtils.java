/*
 * Formats the current time with the given SimpleDateFormat pattern in the default locale, building
 * a new formatter on every call.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as text.
 */
public class DateUtils {

    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
