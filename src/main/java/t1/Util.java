/*
 * SDK_INT is read once at class load, and formatInvariant formats under Locale.US whatever the
 * default locale is.
 */
package t1;

import android.os.Build;

import java.util.Locale;

public final class Util {
   public static final int SDK_INT = Build.VERSION.SDK_INT;

   private Util() {
   }

   public static String formatInvariant(String format, Object... args) {
      return String.format(Locale.US, format, args);
   }
}
