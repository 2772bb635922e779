/*
 * Guards a non-null parameter, throwing a NullPointerException that names the parameter when it is
 * null.
 */
package b9;

public final class Intrinsics {
   private Intrinsics() {
   }

   public static void checkNotNullParameter(Object value, String name) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
      }
   }
}
