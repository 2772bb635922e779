/*
 * Attaches one throwable to another as suppressed, through Throwable.addSuppressed.
 */
package nb;

public final class ExceptionUtils {
   private ExceptionUtils() {
   }

   public static void addSuppressed(Throwable cause, Throwable suppressed) {
      cause.addSuppressed(suppressed);
   }
}
