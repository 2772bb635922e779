/*
 * get returns null until onCreate has run, and the static field keeps the instance for any later
 * caller.
 */
package x7;

import android.app.Application;
import android.content.Context;

// The app's Application, named in the manifest, so the host creates it; get() hands it to the app's code.
public class AppContextHolder extends Application {
   private static AppContextHolder app;

   @Override
   public void onCreate() {
      super.onCreate();
      app = this;
   }

   public static Context get() {
      return app;
   }
}
