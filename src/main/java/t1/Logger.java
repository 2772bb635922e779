/*
 * Sends warnings and their throwables to the Android log under one tag.
 */
package t1;

import android.util.Log;

public final class Logger {
   private static final String TAG = "Logger";

   private Logger() {
   }

   public static void w(String message, Throwable throwable) {
      Log.w(TAG, message, throwable);
   }
}
