package o0;

import android.view.View;

import java.util.WeakHashMap;

public class ViewCache {
   public static final WeakHashMap<View, ViewProperty> views = new WeakHashMap<>();

   public static class Impl {
      // A view's measure is its elevation.
      public static float measure(View view) {
         return view.getElevation();
      }
   }
}
