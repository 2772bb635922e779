/*
 * Each call fetches the preferences again through getPrefs, using the Context from
 * AppContextHolder, so none of these calls work before the Application's onCreate has run.
 */
package b8;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import x7.AppContextHolder;

// The app's settings, kept in the default SharedPreferences of the app.
public class SettingsStore {
   public static SharedPreferences getPrefs() {
      return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get());
   }

   public static int getInt(String key, int defaultValue) {
      return getPrefs().getInt(key, defaultValue);
   }

   public static boolean getBoolean(String key, boolean defaultValue) {
      return getPrefs().getBoolean(key, defaultValue);
   }

   // An unset key reads as "".
   public static String getString(String key) {
      return getPrefs().getString(key, "");
   }

   public static void put(String key, int value) {
      // apply updates the in-memory values at once and writes to disk later, so a read right after
      // already sees the new value.
      getPrefs().edit().putInt(key, value).apply();
   }

   public static void put(String key, boolean value) {
      getPrefs().edit().putBoolean(key, value).apply();
   }
}
