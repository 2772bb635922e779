/*
 * A stateless holder for one static bit operation on longs; f returns a new value.
 */
package androidx.leanback.widget;

public class d_2 {
   // One bit-permute (delta-swap) step: swaps the bits under mask with those shift places above them.
   public static long f(long x, long mask, int shift) {
      long t = (x ^ (x >>> shift)) & mask;
      return t ^ (t << shift) ^ x;
   }
}
