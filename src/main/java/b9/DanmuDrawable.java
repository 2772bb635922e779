/*
 * Callers set the public state's offset, then applyOffset makes the drawable ask its callback to
 * redraw.
 */
package b9;

import android.graphics.drawable.ColorDrawable;

import q8.ViewConfig;

public class DanmuDrawable extends ColorDrawable {
   public final State state = new State();

   // Redraws with the new state.offset.
   public void applyOffset() {
      invalidateSelf();
   }

   public static class State {
      public ViewConfig viewConfig;
      public float offset;
   }
}
