/*
 * Impl reads a view's elevation straight from the View API.
 */
package o0;

import android.view.View;

public class ViewCache {
   public static class Impl {
      public static float getElevation(View view) {
         return view.getElevation();
      }
   }
}
