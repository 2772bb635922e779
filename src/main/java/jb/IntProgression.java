/*
 * Holds a progression's first and last ints, fixed at construction.
 */
package jb;

public class IntProgression {
   public final int first;
   public final int last;

   public IntProgression(int first, int last) {
      this.first = first;
      this.last = last;
   }
}
