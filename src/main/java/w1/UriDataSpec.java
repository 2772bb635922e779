/*
 * Holds the Uri given at construction in a public final field.
 */
package w1;

import android.net.Uri;

public class UriDataSpec {
   public final Uri uri;

   public UriDataSpec(Uri uri) {
      this.uri = uri;
   }
}
