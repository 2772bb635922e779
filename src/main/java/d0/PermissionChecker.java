/*
 * Static wrappers that reach AppOpsManager through a Context and give op modes as ints instead of
 * throwing. checkPermission gets the manager from AppOpsHelper.getManager and notes the op on a
 * package's behalf, while checkOpNoThrow only queries the mode for a uid and package. OpsHelper
 * turns a permission into the op name these calls take.
 */
package d0;

import android.app.AppOpsManager;
import android.content.Context;

// Checks of app ops, over AppOpsManager.
public final class PermissionChecker {
   private PermissionChecker() {
   }

   // The mode of the op, noted for packageName.
   public static int checkPermission(Context context, String op, String packageName) {
      return AppOpsHelper.getManager(context).noteProxyOpNoThrow(op, packageName);
   }

   public static class OpsHelper {
      public static String permissionToOp(String permission) {
         return AppOpsManager.permissionToOp(permission);
      }
   }

   public static class AppOpsHelper {
      public static AppOpsManager getManager(Context context) {
         return context.getSystemService(AppOpsManager.class);
      }

      // Without a manager the op counts as ignored.
      public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
         return manager == null ? AppOpsManager.MODE_IGNORED : manager.checkOpNoThrow(op, uid, packageName);
      }

      public static String getOpPackageName(Context context) {
         return context.getOpPackageName();
      }
   }
}
