/*
 * Failure is the only nested type, and it keeps its exception in a final field.
 */
package sa;

// A result that is either a value or, as Failure, the exception that stands in its place.
public class ResultHolder {
   public static final class Failure {
      public final Throwable exception;

      public Failure(Throwable exception) {
         this.exception = exception;
      }
   }
}
