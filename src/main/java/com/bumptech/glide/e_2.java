/*
 * Collects unrelated static helpers around one stateless object whose instance methods do nothing
 * or hand back their input. Most statics read or write named keys in SettingsStore, each supplying
 * its own default, and some clamp the stored number into a range. The rest test KeyEvent codes,
 * convert strings (ASCII case, hex, Base64, MD5), check a permission together with its app op, run
 * or compile scripts through Rhino, read a PCR from a transport stream packet, and move binders in
 * and out of a Bundle. The only mutable shared state is the pair of cached reflected Bundle
 * methods, filled on first use by the binder helpers below API 18. The int arrays are fixed lists
 * of attribute resource ids.
 */
package com.bumptech.glide;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import androidx.leanback.widget.d_2;

import b8.SettingsStore;
import a4.SelectionSet;
import b9.DanmuDrawable;
import b9.GridLayoutStrategy;
import b9.Intrinsics;
import b9.LinearLayoutStrategy;
import cb.Monitor;
import d0.PermissionChecker;
import d7.Transformer;
import eb.SourceHolder;
import ia.CompletionListener;
import jb.IntProgression;
import jb.IntRange;
import lb.DataSource;
import lb.DataSourceWrapper;
import nb.ExceptionUtils;
import o0.ViewCache;
import p6.RequestContext;
import q8.ViewConfig;
import r6.Payload;
import r9.JsonWriter;
import rb.LoadState;
import sa.ResultHolder;
import t1.Logger;
import t1.ParsableByteArray;
import t1.Util;
import w1.UriDataSpec;
import wa.Nothing;
import x7.AppContextHolder;
import z.ItemLayoutStrategy;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

public class e_2 implements Transformer, CompletionListener, Callback {
   /**
    * Reflected Bundle.getIBinder, looked up and cached by getBinderCompat on first use below
    * JELLY_BEAN_MR2; it stays null until then, and also after a failed lookup, so the next call
    * tries again.
    */
   public static Method getIBinderMethod;
   /**
    * Reflected Bundle.putIBinder, cached by putBinderCompat in the same way; null means not yet
    * found.
    */
   public static Method putIBinderMethod;
   public static final Monitor sharedLock = new Monitor();
   /**
    * The class keeps no instance state, so this shared object serves every caller the same way.
    */
   public static final e_2 instance = new e_2();
   public static final int[] resizeModeAttrs = {com.appyt.android.tv.R.attr.resize_mode};
   /**
    * Each array is a fixed list of attribute ids, and a position in it names the id stored there,
    * so inserting or reordering entries changes which attribute a given index refers to.
    */
   public static final int[] timeBarAttrs = {com.appyt.android.tv.R.attr.ad_marker_color,
         com.appyt.android.tv.R.attr.ad_marker_width, com.appyt.android.tv.R.attr.bar_gravity,
         com.appyt.android.tv.R.attr.bar_height, com.appyt.android.tv.R.attr.buffered_color,
         com.appyt.android.tv.R.attr.played_ad_marker_color, com.appyt.android.tv.R.attr.played_color,
         com.appyt.android.tv.R.attr.scrubber_color, com.appyt.android.tv.R.attr.scrubber_disabled_size,
         com.appyt.android.tv.R.attr.scrubber_dragged_size, com.appyt.android.tv.R.attr.scrubber_drawable,
         com.appyt.android.tv.R.attr.scrubber_enabled_size, com.appyt.android.tv.R.attr.touch_target_height,
         com.appyt.android.tv.R.attr.unplayed_color};
   public static final int[] playerControlViewAttrs = {com.appyt.android.tv.R.attr.ad_marker_color,
         com.appyt.android.tv.R.attr.ad_marker_width, com.appyt.android.tv.R.attr.animation_enabled,
         com.appyt.android.tv.R.attr.bar_gravity, com.appyt.android.tv.R.attr.bar_height,
         com.appyt.android.tv.R.attr.buffered_color, com.appyt.android.tv.R.attr.controller_layout_id,
         com.appyt.android.tv.R.attr.played_ad_marker_color, com.appyt.android.tv.R.attr.played_color,
         com.appyt.android.tv.R.attr.repeat_toggle_modes, com.appyt.android.tv.R.attr.scrubber_color,
         com.appyt.android.tv.R.attr.scrubber_disabled_size, com.appyt.android.tv.R.attr.scrubber_dragged_size,
         com.appyt.android.tv.R.attr.scrubber_drawable, com.appyt.android.tv.R.attr.scrubber_enabled_size,
         com.appyt.android.tv.R.attr.show_fastforward_button, com.appyt.android.tv.R.attr.show_next_button,
         com.appyt.android.tv.R.attr.show_previous_button, com.appyt.android.tv.R.attr.show_rewind_button,
         com.appyt.android.tv.R.attr.show_shuffle_button, com.appyt.android.tv.R.attr.show_subtitle_button,
         com.appyt.android.tv.R.attr.show_timeout, com.appyt.android.tv.R.attr.show_vr_button,
         com.appyt.android.tv.R.attr.time_bar_min_update_interval, com.appyt.android.tv.R.attr.touch_target_height,
         com.appyt.android.tv.R.attr.unplayed_color};
   public static final int[] playerViewAllAttrs = {com.appyt.android.tv.R.attr.ad_marker_color,
         com.appyt.android.tv.R.attr.ad_marker_width, com.appyt.android.tv.R.attr.animation_enabled,
         com.appyt.android.tv.R.attr.artwork_display_mode, com.appyt.android.tv.R.attr.auto_show,
         com.appyt.android.tv.R.attr.bar_gravity, com.appyt.android.tv.R.attr.bar_height,
         com.appyt.android.tv.R.attr.buffered_color, com.appyt.android.tv.R.attr.controller_layout_id,
         com.appyt.android.tv.R.attr.default_artwork, com.appyt.android.tv.R.attr.hide_during_ads,
         com.appyt.android.tv.R.attr.hide_on_touch, com.appyt.android.tv.R.attr.keep_content_on_player_reset,
         com.appyt.android.tv.R.attr.played_ad_marker_color, com.appyt.android.tv.R.attr.played_color,
         com.appyt.android.tv.R.attr.player_layout_id, com.appyt.android.tv.R.attr.repeat_toggle_modes,
         com.appyt.android.tv.R.attr.resize_mode, com.appyt.android.tv.R.attr.scrubber_color,
         com.appyt.android.tv.R.attr.scrubber_disabled_size, com.appyt.android.tv.R.attr.scrubber_dragged_size,
         com.appyt.android.tv.R.attr.scrubber_drawable, com.appyt.android.tv.R.attr.scrubber_enabled_size,
         com.appyt.android.tv.R.attr.show_buffering, com.appyt.android.tv.R.attr.show_shuffle_button,
         com.appyt.android.tv.R.attr.show_subtitle_button, com.appyt.android.tv.R.attr.show_timeout,
         com.appyt.android.tv.R.attr.show_vr_button, com.appyt.android.tv.R.attr.shutter_background_color,
         com.appyt.android.tv.R.attr.surface_type, com.appyt.android.tv.R.attr.time_bar_min_update_interval,
         com.appyt.android.tv.R.attr.touch_target_height, com.appyt.android.tv.R.attr.unplayed_color,
         com.appyt.android.tv.R.attr.use_artwork, com.appyt.android.tv.R.attr.use_controller};
   public static final LoadState stateNone = new LoadState("NONE", 0);
   public static final LoadState statePending = new LoadState("PENDING", 0);
   /**
    * A second, separate object, but with no instance fields it acts exactly like instance.
    */
   public static final e_2 secondInstance = new e_2();
   /**
    * The list starts with two framework attributes (windowIsFloating, windowAnimationStyle),
    * followed by the app's own attributes.
    */
   public static final int[] themeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
         com.appyt.android.tv.R.attr.actionBarDivider, com.appyt.android.tv.R.attr.actionBarItemBackground,
         com.appyt.android.tv.R.attr.actionBarPopupTheme, com.appyt.android.tv.R.attr.actionBarSize,
         com.appyt.android.tv.R.attr.actionBarSplitStyle, com.appyt.android.tv.R.attr.actionBarStyle,
         com.appyt.android.tv.R.attr.actionBarTabBarStyle, com.appyt.android.tv.R.attr.actionBarTabStyle,
         com.appyt.android.tv.R.attr.actionBarTabTextStyle, com.appyt.android.tv.R.attr.actionBarTheme,
         com.appyt.android.tv.R.attr.actionBarWidgetTheme, com.appyt.android.tv.R.attr.actionButtonStyle,
         com.appyt.android.tv.R.attr.actionDropDownStyle, com.appyt.android.tv.R.attr.actionMenuTextAppearance,
         com.appyt.android.tv.R.attr.actionMenuTextColor, com.appyt.android.tv.R.attr.actionModeBackground,
         com.appyt.android.tv.R.attr.actionModeCloseButtonStyle,
         com.appyt.android.tv.R.attr.actionModeCloseContentDescription,
         com.appyt.android.tv.R.attr.actionModeCloseDrawable, com.appyt.android.tv.R.attr.actionModeCopyDrawable,
         com.appyt.android.tv.R.attr.actionModeCutDrawable, com.appyt.android.tv.R.attr.actionModeFindDrawable,
         com.appyt.android.tv.R.attr.actionModePasteDrawable, com.appyt.android.tv.R.attr.actionModePopupWindowStyle,
         com.appyt.android.tv.R.attr.actionModeSelectAllDrawable,
         com.appyt.android.tv.R.attr.actionModeShareDrawable, com.appyt.android.tv.R.attr.actionModeSplitBackground,
         com.appyt.android.tv.R.attr.actionModeStyle, com.appyt.android.tv.R.attr.actionModeTheme,
         com.appyt.android.tv.R.attr.actionModeWebSearchDrawable,
         com.appyt.android.tv.R.attr.actionOverflowButtonStyle, com.appyt.android.tv.R.attr.actionOverflowMenuStyle,
         com.appyt.android.tv.R.attr.activityChooserViewStyle,
         com.appyt.android.tv.R.attr.alertDialogButtonGroupStyle,
         com.appyt.android.tv.R.attr.alertDialogCenterButtons, com.appyt.android.tv.R.attr.alertDialogStyle,
         com.appyt.android.tv.R.attr.alertDialogTheme, com.appyt.android.tv.R.attr.autoCompleteTextViewStyle,
         com.appyt.android.tv.R.attr.borderlessButtonStyle, com.appyt.android.tv.R.attr.buttonBarButtonStyle,
         com.appyt.android.tv.R.attr.buttonBarNegativeButtonStyle,
         com.appyt.android.tv.R.attr.buttonBarNeutralButtonStyle,
         com.appyt.android.tv.R.attr.buttonBarPositiveButtonStyle, com.appyt.android.tv.R.attr.buttonBarStyle,
         com.appyt.android.tv.R.attr.buttonStyle, com.appyt.android.tv.R.attr.buttonStyleSmall,
         com.appyt.android.tv.R.attr.checkboxStyle, com.appyt.android.tv.R.attr.checkedTextViewStyle,
         com.appyt.android.tv.R.attr.colorAccent, com.appyt.android.tv.R.attr.colorBackgroundFloating,
         com.appyt.android.tv.R.attr.colorButtonNormal, com.appyt.android.tv.R.attr.colorControlActivated,
         com.appyt.android.tv.R.attr.colorControlHighlight, com.appyt.android.tv.R.attr.colorControlNormal,
         com.appyt.android.tv.R.attr.colorError, com.appyt.android.tv.R.attr.colorPrimary,
         com.appyt.android.tv.R.attr.colorPrimaryDark, com.appyt.android.tv.R.attr.colorSwitchThumbNormal,
         com.appyt.android.tv.R.attr.controlBackground, com.appyt.android.tv.R.attr.dialogCornerRadius,
         com.appyt.android.tv.R.attr.dialogPreferredPadding, com.appyt.android.tv.R.attr.dialogTheme,
         com.appyt.android.tv.R.attr.dividerHorizontal, com.appyt.android.tv.R.attr.dividerVertical,
         com.appyt.android.tv.R.attr.dropDownListViewStyle,
         com.appyt.android.tv.R.attr.dropdownListPreferredItemHeight, com.appyt.android.tv.R.attr.editTextBackground,
         com.appyt.android.tv.R.attr.editTextColor, com.appyt.android.tv.R.attr.editTextStyle,
         com.appyt.android.tv.R.attr.homeAsUpIndicator, com.appyt.android.tv.R.attr.imageButtonStyle,
         com.appyt.android.tv.R.attr.listChoiceBackgroundIndicator,
         com.appyt.android.tv.R.attr.listChoiceIndicatorMultipleAnimated,
         com.appyt.android.tv.R.attr.listChoiceIndicatorSingleAnimated,
         com.appyt.android.tv.R.attr.listDividerAlertDialog, com.appyt.android.tv.R.attr.listMenuViewStyle,
         com.appyt.android.tv.R.attr.listPopupWindowStyle, com.appyt.android.tv.R.attr.listPreferredItemHeight,
         com.appyt.android.tv.R.attr.listPreferredItemHeightLarge,
         com.appyt.android.tv.R.attr.listPreferredItemHeightSmall,
         com.appyt.android.tv.R.attr.listPreferredItemPaddingEnd,
         com.appyt.android.tv.R.attr.listPreferredItemPaddingLeft,
         com.appyt.android.tv.R.attr.listPreferredItemPaddingRight,
         com.appyt.android.tv.R.attr.listPreferredItemPaddingStart, com.appyt.android.tv.R.attr.panelBackground,
         com.appyt.android.tv.R.attr.panelMenuListTheme, com.appyt.android.tv.R.attr.panelMenuListWidth,
         com.appyt.android.tv.R.attr.popupMenuStyle, com.appyt.android.tv.R.attr.popupWindowStyle,
         com.appyt.android.tv.R.attr.radioButtonStyle, com.appyt.android.tv.R.attr.ratingBarStyle,
         com.appyt.android.tv.R.attr.ratingBarStyleIndicator, com.appyt.android.tv.R.attr.ratingBarStyleSmall,
         com.appyt.android.tv.R.attr.searchViewStyle, com.appyt.android.tv.R.attr.seekBarStyle,
         com.appyt.android.tv.R.attr.selectableItemBackground,
         com.appyt.android.tv.R.attr.selectableItemBackgroundBorderless,
         com.appyt.android.tv.R.attr.spinnerDropDownItemStyle, com.appyt.android.tv.R.attr.spinnerStyle,
         com.appyt.android.tv.R.attr.switchStyle, com.appyt.android.tv.R.attr.textAppearanceLargePopupMenu,
         com.appyt.android.tv.R.attr.textAppearanceListItem,
         com.appyt.android.tv.R.attr.textAppearanceListItemSecondary,
         com.appyt.android.tv.R.attr.textAppearanceListItemSmall,
         com.appyt.android.tv.R.attr.textAppearancePopupMenuHeader,
         com.appyt.android.tv.R.attr.textAppearanceSearchResultSubtitle,
         com.appyt.android.tv.R.attr.textAppearanceSearchResultTitle,
         com.appyt.android.tv.R.attr.textAppearanceSmallPopupMenu,
         com.appyt.android.tv.R.attr.textColorAlertDialogListItem, com.appyt.android.tv.R.attr.textColorSearchUrl,
         com.appyt.android.tv.R.attr.toolbarNavigationButtonStyle, com.appyt.android.tv.R.attr.toolbarStyle,
         com.appyt.android.tv.R.attr.tooltipForegroundColor, com.appyt.android.tv.R.attr.tooltipFrameBackground,
         com.appyt.android.tv.R.attr.viewInflaterClass, com.appyt.android.tv.R.attr.windowActionBar,
         com.appyt.android.tv.R.attr.windowActionBarOverlay, com.appyt.android.tv.R.attr.windowActionModeOverlay,
         com.appyt.android.tv.R.attr.windowFixedHeightMajor, com.appyt.android.tv.R.attr.windowFixedHeightMinor,
         com.appyt.android.tv.R.attr.windowFixedWidthMajor, com.appyt.android.tv.R.attr.windowFixedWidthMinor,
         com.appyt.android.tv.R.attr.windowMinWidthMajor, com.appyt.android.tv.R.attr.windowMinWidthMinor,
         com.appyt.android.tv.R.attr.windowNoTitle};

   public void onReset() {
   }

   public void onEvent(String event) {
   }

   /**
    * Identity step: the payload comes back unchanged and the context is ignored.
    */
   @Override
   public Payload process(Payload data, RequestContext context) {
      return data;
   }

   /**
    * Both OkHttp callbacks are empty, so a call enqueued with this object has its success or
    * failure discarded.
    */
   @Override
   public void onResponse(Call call, Response response) {
   }

   @Override
   public void onFailure(Call call, IOException e) {
   }

   public void onMessage(String data) {
   }

   public e_2() {
   }

   /**
    * The key is built from the index, e.g. index 3 writes "decode_3"; getDecodeSetting reads the
    * same key and defaults to 1.
    */
   public static void setDecodeSetting(int index, int value) {
      SettingsStore.put("decode_" + index, value);
   }

   public static int getLanguageIndex() {
      // A stored value always wins. Without one, the default comes from the device locale: Chinese
      // with country TW gives 2, any other Chinese gives 1, and every other language gives 0.
      return SettingsStore.getInt("language", Locale.getDefault().getLanguage().equals("zh") ? (Locale.getDefault().getCountry().equals("TW") ? 2 : 1) : 0);
   }

   // Reads the PCR of a TS packet at the given offset, or returns the unset time when the packet has none.
   public static long readPcrFromTsPacket(ParsableByteArray pcrData, int offset, int pid) {
      // The read position is moved here and left after the last byte read, so the caller's buffer
      // position changes on every path.
      pcrData.setPosition(offset);
      // Four header bytes plus the one-byte adaptation field length need at least 5 remaining
      // bytes. The returned sentinel -9223372036854775807L equals Long.MIN_VALUE + 1.
      if (pcrData.limit - pcrData.position < 5) {
         return -9223372036854775807L;
      }
      // readInt takes the four TS header bytes big-endian: the sync byte, then flags and PID high
      // bits, the PID low byte, and finally the scrambling, adaptation and continuity bits.
      int headerAsInt = pcrData.readInt();
      // Bit 0x800000 is the transport error indicator, and a packet with that bit set yields no
      // PCR.
      if ((0x800000 & headerAsInt) != 0) {
         return -9223372036854775807L;
      }
      // Masking with 0x1fff00 and shifting by 8 isolates the 13-bit PID. For example, header
      // 0x47010030 gives 0x10000 >> 8 = 0x100 (256), which must equal pid.
      if ((0x1fff00 & headerAsInt) >> 8 != pid) {
         return -9223372036854775807L;
      }
      // Bit 0x20 of the last header byte marks an adaptation field; with no field there can be no
      // PCR. Header 0x47010030 passes this test, since 0x30 & 0x20 is nonzero.
      if ((headerAsInt & 0x20) == 0) {
         return -9223372036854775807L;
      }
      // The first byte read is the adaptation field length, which must be at least 7 to hold the
      // flags byte plus six PCR bytes; 7 more bytes must remain, and 0x10 in the flags byte is the
      // PCR flag. These reads happen inside the condition, so a failed test still advances the
      // position.
      if (pcrData.readUnsignedByte() >= 7 && pcrData.limit - pcrData.position >= 7
            && (pcrData.readUnsignedByte() & 0x10) != 0) {
         byte[] pcrBytes = new byte[6];
         pcrData.readBytes(pcrBytes, 0, 6);
         // Rebuilds the 33-bit PCR base: bytes 0 to 3 fill bits 32 down to 1, and the top bit of
         // byte 4 becomes bit 0. The low bits of byte 4 and all of byte 5, which hold the
         // extension, are dropped, so the result counts 90 kHz ticks.
         return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
               | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
      }
      return -9223372036854775807L;
   }

   /**
    * Does nothing unless the drawable's view config exists and is enabled. The summed elevation of
    * all View ancestors becomes the drawable's offset.
    */
   public static void updateViewOffset(View view, DanmuDrawable drawable) {
      ViewConfig viewConfig = drawable.state.viewConfig;
      if (viewConfig != null && viewConfig.enabled) {
         ViewParent parent = view.getParent();
         float offset = 0.0F;
         // Each View ancestor adds its elevation, so the offset is the total over the whole parent
         // chain.
         for (; parent instanceof View; parent = parent.getParent()) {
            offset += ViewCache.Impl.getElevation((View) parent);
         }
         DanmuDrawable.State state = drawable.state;
         // Uses exact float comparison, so any change stores the new total and calls applyOffset;
         // an unchanged total skips the redraw work.
         if (state.offset != offset) {
            state.offset = offset;
            drawable.applyOffset();
         }
      }
   }

   /**
    * Builds an HTTP Basic Authorization value, e.g. "a:b" becomes "Basic YTpi".
    */
   public static String buildBasicAuth(String value) {
      // NO_WRAP keeps the header value on one line. The bytes come from the default charset.
      return "Basic " + Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
   }

   public static final int checkRadix(int radix) {
      // The range runs from 2 to 36 inclusive (Character.MIN_RADIX to MAX_RADIX). For example, 16
      // is returned as is and 37 throws IllegalArgumentException with the range in its message.
      IntProgression range = new IntRange(Character.MIN_RADIX, Character.MAX_RADIX);
      // A valid radix is returned unchanged.
      if (!(Character.MIN_RADIX <= radix && radix <= range.last)) {
         throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(Character.MIN_RADIX, Character.MAX_RADIX));
      }
      return radix;
   }

   /**
    * Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), or -2 when the permission is held
    * but its app op is not MODE_ALLOWED. Below API 23, or for a permission with no matching op,
    * holding the permission alone is enough for a grant.
    */
   public static int checkAppPermission(Context context, String permission) {
      int myPid = android.os.Process.myPid();
      int myUid = android.os.Process.myUid();
      String packageName = context.getPackageName();
      int permissionCheck = context.checkPermission(permission, myPid, myUid);
      int result = PackageManager.PERMISSION_DENIED;
      if (permissionCheck != PackageManager.PERMISSION_DENIED) {
         int sdkInt = Build.VERSION.SDK_INT;
         String opPermission;
         if (sdkInt >= Build.VERSION_CODES.M) {
            opPermission = PermissionChecker.OpsHelper.permissionToOp(permission);
         } else {
            opPermission = null;
         }
         if (opPermission != null) {
            // With no package name, the first package sharing this uid stands in; if the uid has
            // no packages, the result stays denied.
            if (packageName == null) {
               String[] packages = context.getPackageManager().getPackagesForUid(myUid);
               if (packages == null || packages.length <= 0) {
                  return result;
               }
               packageName = packages[0];
            }
            int currentUid = android.os.Process.myUid();
            String currentPackageName = context.getPackageName();
            int opResult;
            // On API 29 and later, for this app's own package, the op is checked first for the
            // Binder calling uid and, if that is allowed, again for this uid with the context's op
            // package name, so both checks must pass. Otherwise the PermissionChecker helper
            // decides.
            if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
               if (sdkInt >= Build.VERSION_CODES.Q) {
                  AppOpsManager manager = PermissionChecker.AppOpsHelper.getManager(context);
                  opResult = PermissionChecker.AppOpsHelper.checkOpNoThrow(manager, opPermission, Binder.getCallingUid(), packageName);
                  if (opResult == AppOpsManager.MODE_ALLOWED) {
                     opResult = PermissionChecker.AppOpsHelper.checkOpNoThrow(manager, opPermission, myUid, PermissionChecker.AppOpsHelper.getOpPackageName(context));
                  }
               } else {
                  opResult = PermissionChecker.checkPermission(context, opPermission, packageName);
               }
            } else {
               opResult = PermissionChecker.checkPermission(context, opPermission, packageName);
            }
            // Any op mode other than MODE_ALLOWED gives -2, even though the permission itself is
            // held.
            if (opResult != AppOpsManager.MODE_ALLOWED) {
               return -2;
            }
         }
         result = PackageManager.PERMISSION_GRANTED;
      }
      return result;
   }

   /**
    * 0 selects a linear strategy and 1 a grid; any other value falls back to linear.
    */
   public static ItemLayoutStrategy createLayoutStrategy(int type) {
      switch (type) {
         case 0:
            return new LinearLayoutStrategy();
         case 1:
            return new GridLayoutStrategy();
         default:
            return new LinearLayoutStrategy();
      }
   }

   public static float getDanmuSize() {
      // A failed preference read keeps 1.0. The result is clamped to 0.6..2.0, so a stored 3.5
      // gives 2.0 and a stored 0.2 gives 0.6.
      float size = 1.0F;
      try {
         size = SettingsStore.getPrefs().getFloat("danmu_size", 1.0F);
      } catch (Exception e) {
      }

      return Math.min(Math.max(size, 0.6F), 2.0F);
   }

   public static int getDecodeSetting(int index) {
      return SettingsStore.getInt("decode_" + index, 1);
   }

   public static boolean isIncognito() {
      return SettingsStore.getBoolean("incognito", false);
   }

   public static String getDohUrl() {
      return SettingsStore.getString("doh");
   }

   public static boolean isInvert() {
      return SettingsStore.getBoolean("invert", false);
   }

   /**
    * A missing key, a null value or text that won't parse all give Long.MIN_VALUE + 1. Only
    * NumberFormatException is caught, so a non-String value still throws from the cast.
    */
   public static long parseLongOrDefault(Map map, String key) {
      try {
         String value = (String) map.get(key);
         if (value != null) {
            return Long.parseLong(value);
         }
      } catch (NumberFormatException e) {
      }

      return -9223372036854775807L;
   }

   public static boolean isLeftKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
   }

   public static int getEpisode() {
      return SettingsStore.getInt("episode", 0);
   }

   public static boolean isMenuKeyUp(KeyEvent event) {
      // Matches only key-up of KEYCODE_MENU.
      return event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_MENU;
   }

   /**
    * A null context gives an empty string. Codes 7 and 9 share the lockout message, and any
    * unmapped code is logged as an error and gets the default message.
    */
   public static String getBiometricErrorString(Context context, int errorCode) {
      if (context == null) {
         return "";
      }
      int messageId;
      switch (errorCode) {
         case 1:
            messageId = com.appyt.android.tv.R.string.fingerprint_error_hw_not_available;
            break;
         case 7:
         case 9:
            messageId = com.appyt.android.tv.R.string.fingerprint_error_lockout;
            break;
         case 10:
            messageId = com.appyt.android.tv.R.string.fingerprint_error_user_canceled;
            break;
         case 11:
            messageId = com.appyt.android.tv.R.string.fingerprint_error_no_fingerprints;
            break;
         case 12:
            messageId = com.appyt.android.tv.R.string.fingerprint_error_hw_not_present;
            break;
         default:
            Log.e("BiometricUtils", "Unknown error code: " + errorCode);
            messageId = com.appyt.android.tv.R.string.default_error_msg;
            break;
      }

      return context.getString(messageId);
   }

   public static boolean isRemoveAd() {
      return SettingsStore.getBoolean("remove_ad", false);
   }

   public static int getFlag() {
      return SettingsStore.getInt("flag", 0);
   }

   public static boolean isRightKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
   }

   public static int getFullscreenMenuKey() {
      return SettingsStore.getInt("fullscreen_menu_key", 0);
   }

   public static boolean isExoTunnel() {
      return SettingsStore.getBoolean("exo_tunnel", false);
   }

   /**
    * Any failure while reading the preferences returns the caller's default unchanged.
    */
   public static String getHomeButtons(String defaultValue) {
      try {
         defaultValue = SettingsStore.getPrefs().getString("home_buttons", defaultValue);
      } catch (Exception e) {
      }

      return defaultValue;
   }

   /**
    * Channel up, page up and media previous count as "up" alongside the D-pad key; isDownKey
    * mirrors this with the matching down and next keys.
    */
   public static boolean isUpKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_CHANNEL_UP
            || event.getKeyCode() == KeyEvent.KEYCODE_PAGE_UP || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
   }

   public static int getHomeMenuKey() {
      return SettingsStore.getInt("home_menu_key", 0);
   }

   /**
    * isSpaceChar adds Unicode space separators that isWhitespace rejects, such as the no-break
    * space U+00A0, so both kinds count.
    */
   public static final boolean isWhitespaceChar(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }

   public static int getHomeUi() {
      return SettingsStore.getInt("home_ui", 0);
   }

   public static String md5Hex(String input) {
      try {
         // TextUtils.isEmpty is true for null too, so null and "" both give "" rather than the
         // digest of an empty input. Other input is hashed using its default-charset bytes.
         if (TextUtils.isEmpty(input)) {
            return "";
         }

         byte[] bytes = MessageDigest.getInstance("MD5").digest(input.getBytes());
         // Signum 1 makes the digest a non-negative number, so toString(16) has no minus sign.
         // Leading zero bytes disappear in that conversion, and the loop below pads the text back
         // to 32 hex digits, two per digest byte.
         BigInteger bi = new BigInteger(1, bytes);
         StringBuilder builder = new StringBuilder(bi.toString(16));

         while (builder.length() < 32) {
            builder.insert(0, "0");
         }

         return builder.toString().toLowerCase();
      } catch (NoSuchAlgorithmException e) {
         return "";
      }
   }

   public static int getExoHttp() {
      return SettingsStore.getInt("exo_http", 1);
   }

   /**
    * From API 18 this is Bundle.putBinder. Earlier levels reflect the hidden putIBinder once and
    * cache it. Any failure is logged and the binder is not stored; nothing is thrown.
    */
   public static void putBinderCompat(Bundle bundle, String key, IBinder binder) {
      if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         bundle.putBinder(key, binder);
      } else {
         Method method = putIBinderMethod;
         Exception error;
         String message;
         // The labeled block lets a failed lookup jump straight to logging with its own message
         // and skip the invoke; a successful invoke returns before the log.
         lookup: {
            if (method == null) {
               message = "Failed to retrieve putIBinder method";
               try {
                  (putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class)).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  error = e;
                  break lookup;
               }
               method = putIBinderMethod;
            }

            try {
               method.invoke(bundle, key, binder);
               return;
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
               error = e;
               message = "Failed to invoke putIBinder via reflection";
            }
         }

         Logger.w(message, error);
      }
   }

   public static UriDataSpec createRtpSource(int port) {
      return new UriDataSpec(Uri.parse(Util.formatInvariant("%s:%d", "rtp://0.0.0.0", port)));
   }

   /**
    * Tries the Wi-Fi connection address first. An address of 0 means Wi-Fi has none, so every
    * interface is then scanned for the first non-loopback IPv4 address. Any exception, or no
    * match, returns "".
    */
   public static String getLocalIpAddress() {
      try {
         int address = ((WifiManager) AppContextHolder.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE))
               .getConnectionInfo().getIpAddress();
         if (address != 0) {
            return Formatter.formatIpAddress(address);
         }
         Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
         while (networkInterfaces.hasMoreElements()) {
            Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
               InetAddress inetAddress = inetAddresses.nextElement();
               if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                  return inetAddress.getHostAddress();
               }
            }
         }
      } catch (Exception e) {
      }

      return "";
   }

   public static void setHomeHistory(boolean enabled) {
      SettingsStore.put("home_history", enabled);
   }

   public static void setHomeUi(int index) {
      SettingsStore.put("home_ui", index);
   }

   /**
    * When no live-specific value is stored, falls back to the general player setting, which itself
    * defaults to 2.
    */
   public static int getPlayerLive() {
      return SettingsStore.getInt("player_live", getPlayer());
   }

   public static void setParseWebview(int index) {
      SettingsStore.put("parse_webview", index);
   }

   public static int getParseWebview() {
      return SettingsStore.getInt("parse_webview", 0);
   }

   public static void setPlayer(int index) {
      SettingsStore.put("player", index);
   }

   /**
    * Unlike getDanmuSize, the stored speed is returned without clamping; only a read failure falls
    * back to 1.0.
    */
   public static float getPlaySpeed() {
      float speed = 1.0F;
      try {
         speed = SettingsStore.getPrefs().getFloat("play_speed", 1.0F);
      } catch (Exception e) {
      }

      return speed;
   }

   public static void setSubtitle(int index) {
      SettingsStore.put("subtitle", index);
   }

   public static int getPlayer() {
      return SettingsStore.getInt("player", 2);
   }

   public static String getProxy() {
      return SettingsStore.getString("proxy");
   }

   /**
    * With no parent: null tracks return null, an empty array also returns null, one track returns
    * the map's own entry as is, and several tracks are collected into a new set. With a parent,
    * the looked-up entries are added to it and that same parent is returned; null or empty tracks
    * leave it unchanged.
    */
   public static SelectionSet mergeTrackSelections(SelectionSet parent, String[] tracks, Map trackMaps) {
      if (parent == null) {
         if (tracks == null) {
            return null;
         }

         if (tracks.length == 1) {
            return (SelectionSet) trackMaps.get(tracks[0]);
         }

         if (tracks.length > 1) {
            parent = new SelectionSet();

            for (int i = 0; i < tracks.length; ++i) {
               parent.add((SelectionSet) trackMaps.get(tracks[i]));
            }

            return parent;
         }
      } else {
         if (tracks != null && tracks.length == 1) {
            parent.add((SelectionSet) trackMaps.get(tracks[0]));
            return parent;
         }

         if (tracks != null && tracks.length > 1) {
            for (int i = 0; i < tracks.length; ++i) {
               parent.add((SelectionSet) trackMaps.get(tracks[i]));
            }

            return parent;
         }
      }

      return parent;
   }

   public static int getQuality() {
      return SettingsStore.getInt("quality", 2);
   }

   /**
    * Each call enters a fresh Rhino context and builds a new scope, runs the whole script, then
    * calls the global function named functionName with params and returns the result's toString.
    * Level -1 selects interpreted mode, and initSafeStandardObjects leaves out the Java package
    * bridges. The same name also labels the source in error messages. exit in finally matches
    * enter even when evaluation throws; a name that isn't a function ends in an exception, not a
    * result.
    */
   public static String evaluateJavaScript(String javaScript, String functionName, String... params) {
      try {
         org.mozilla.javascript.Context rhino = org.mozilla.javascript.Context.enter();
         rhino.setOptimizationLevel(-1);
         ScriptableObject scope = rhino.initSafeStandardObjects();
         rhino.evaluateString(scope, javaScript, functionName, 1, null);
         return ((Function) scope.get(functionName, scope)).call(rhino, scope, scope, params).toString();
      } finally {
         org.mozilla.javascript.Context.exit();
      }
   }

   public static int getRender() {
      return SettingsStore.getInt("render", 0);
   }

   public static final DataSource wrapSource(SourceHolder source) {
      return new DataSourceWrapper(source);
   }

   public static int getReset() {
      return SettingsStore.getInt("reset", 0);
   }

   /**
    * Only a DanmuDrawable background is updated; any other background, or none, is left alone.
    */
   public static void updateBackgroundOffset(View view) {
      Drawable background = view.getBackground();
      if (background instanceof DanmuDrawable) {
         updateViewOffset(view, (DanmuDrawable) background);
      }
   }

   public static int getScale() {
      return SettingsStore.getInt("scale", 0);
   }

   public static int getSiteMode() {
      return SettingsStore.getInt("site_mode", 1);
   }

   public static String toJsonString(Object value) {
      JsonWriter jsonWriter = new JsonWriter();
      jsonWriter.writeValue(value);
      return jsonWriter.getJson();
   }

   public static int getSize() {
      return SettingsStore.getInt("size", 2);
   }

   public static int getSmallWindowBackKey() {
      return SettingsStore.getInt("small_window_back_key", 0);
   }

   public static String base64Encode(String value) {
      return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
   }

   public static int getSubtitleSize() {
      // Stored values are clamped to 14..48, and the default when unset is 16.
      return Math.min(Math.max(SettingsStore.getInt("subtitle", 16), 14), 48);
   }

   /**
    * A Failure result rethrows its stored exception without declaring it. Any other value,
    * including null, returns normally. createFailure builds the Failure this method checks for.
    */
   public static final void throwOnFailure(Object result) {
      try {
         if (result instanceof ResultHolder.Failure) {
            throw ((ResultHolder.Failure) result).exception;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static String getUserAgent() {
      return SettingsStore.getString("ua");
   }

   /**
    * Returns the same String object when it has no A to Z. Otherwise it copies once, at the first
    * upper-case letter, and flips the case with XOR 0x20, e.g. 'A' (0x41) becomes 'a' (0x61).
    * Non-ASCII letters stay as they are, unlike String.toLowerCase.
    */
   public static String toLowerAscii(String value) {
      int length = value.length();
      for (int i = 0; i < length; i++) {
         char current = value.charAt(i);
         if (current >= 'A' && current <= 'Z') {
            char[] chars = value.toCharArray();
            // The inner loop carries on from the same i through the rest of the string, so the
            // copy is finished in one pass and the outer loop is left by the return.
            for (; i < length; i++) {
               char c = chars[i];
               if (c >= 'A' && c <= 'Z') {
                  chars[i] = (char) (c ^ 0x20);
               }
            }
            return String.valueOf(chars);
         }
      }

      return value;
   }

   public static Object requireNonNullAt(Object value, int index) {
      if (value == null) {
         throw new NullPointerException("at index " + index);
      }
      return value;
   }

   public static int getWall() {
      return SettingsStore.getInt("wall", 1);
   }

   /**
    * Mirror of toLowerAscii for a to z. XOR 0x20 clears the bit, e.g. 'q' (0x71) becomes 'Q'
    * (0x51); a string with no lower-case ASCII letters comes back as the same object.
    */
   public static String toUpperAscii(String value) {
      int length = value.length();
      for (int i = 0; i < length; i++) {
         char current = value.charAt(i);
         if (current >= 'a' && current <= 'z') {
            char[] chars = value.toCharArray();
            for (; i < length; i++) {
               char c = chars[i];
               if (c >= 'a' && c <= 'z') {
                  chars[i] = (char) (c ^ 0x20);
               }
            }
            return String.valueOf(chars);
         }
      }

      return value;
   }

   public static int hashLong(long value) {
      // Folds the high 32 bits onto the low 32, as Long.hashCode does; e.g. 0x100000001 gives
      // 0x100000000 before the cast, which truncates it to 0.
      return (int) (value ^ value >>> 32);
   }

   /**
    * Follows getCause until it is null and returns the last throwable reached, so a throwable with
    * no cause returns itself.
    */
   public static Throwable getRootCause(Throwable throwable) {
      if (throwable == null) {
         throw new IllegalArgumentException("Cannot unwrap null throwable");
      }
      Throwable root = throwable;
      Throwable cause;
      for (; throwable != null; throwable = cause) {
         cause = throwable.getCause();
         root = throwable;
      }
      return root;
   }

   /**
    * The key is checked first, so an entry with both key and value null reports the null key.
    */
   public static void checkEntryNotNull(Object key, Object value) {
      if (key == null) {
         throw new NullPointerException("null key in entry: null=" + value);
      }
      if (value == null) {
         throw new NullPointerException("null value in entry: " + key + "=null");
      }
   }

   public static byte[] hexToBytes(String hex) {
      // Two hex digits make one byte, and with an odd length the last digit is ignored. byteValue
      // wraps, so "7f" gives 127 and "ff" gives -1. A non-hex pair throws NumberFormatException.
      int amount = hex.length() / 2;
      byte[] result = new byte[amount];
      for (int i = 0; i < amount; i++) {
         int start = i * 2;
         result[i] = Integer.valueOf(hex.substring(start, start + 2), 16).byteValue();
      }

      return result;
   }

   /**
    * Zero passes; only values below zero throw, and the name goes into the message.
    */
   public static int checkNonNegative(int value, String name) {
      if (value < 0) {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
      return value;
   }

   public static final Nothing unsupportedOperation() {
      Intrinsics.checkNotNullParameter(null, "<this>");
      throw null;
   }

   /**
    * Defaults to true when unset, as do "change", "danmu_load" and "home_history"; the other
    * boolean settings here default to false.
    */
   public static boolean isAcross() {
      return SettingsStore.getBoolean("across", true);
   }

   public static boolean isAggregatedSearch() {
      return SettingsStore.getBoolean("aggregated_search", false);
   }

   /**
    * min is tested first, so if min exceeds max every value below min returns min. NaN fails both
    * comparisons and is returned as is.
    */
   public static float clampFloat(float value, float min, float max) {
      if (value < min) {
         return min;
      }
      if (value > max) {
         return max;
      }
      return value;
   }

   public static boolean isBackKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
   }

   /**
    * Same order of tests as clampFloat: a value below min returns min before max is checked.
    */
   public static int clampInt(int value, int min, int max) {
      if (value < min) {
         return min;
      }
      if (value > max) {
         return max;
      }
      return value;
   }

   public static boolean isBackupAuto() {
      return SettingsStore.getBoolean("backup_auto", false);
   }

   /**
    * With no pending cause, a close failure propagates to the caller. With a cause, the close
    * failure is attached to it as suppressed and swallowed, so the caller can rethrow the
    * original. A null closeable does nothing.
    */
   public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
            } else {
               try {
                  closeable.close();
               } catch (Throwable closeError) {
                  ExceptionUtils.addSuppressed(cause, closeError);
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static boolean isCaption() {
      return SettingsStore.getBoolean("caption", false);
   }

   /**
    * Compiles without running anything. A syntax error surfaces as an exception from
    * compileString, so returning normally means the script parsed.
    */
   public static void checkScriptSyntax(String script) {
      try {
         org.mozilla.javascript.Context rhino = org.mozilla.javascript.Context.enter();
         rhino.setOptimizationLevel(-1);
         rhino.compileString(script, null, 1, null);
      } finally {
         org.mozilla.javascript.Context.exit();
      }
   }

   public static boolean isChange() {
      return SettingsStore.getBoolean("change", true);
   }

   /**
    * toIndex is exclusive, so a value equal to size passes; only a value beyond size throws.
    */
   public static final void checkToIndex(int toIndex, int size) {
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }

   public static boolean isDanmu() {
      return SettingsStore.getBoolean("danmu", false);
   }

   public static boolean isDanmuLoad() {
      return SettingsStore.getBoolean("danmu_load", true);
   }

   /**
    * Wraps the exception in a Failure that throwOnFailure later recognizes and rethrows; a null
    * exception is rejected first.
    */
   public static final Object createFailure(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      return new ResultHolder.Failure(exception);
   }

   /**
    * Starts at view itself, so a view equal to group returns true. The walk stops with false at
    * the first parent that isn't a View, which is the top of the hierarchy, or when view is null.
    */
   public static boolean isDescendantOf(ViewGroup group, View view) {
      ViewParent viewParent;
      for (; view != null; view = (View) viewParent) {
         if (view == group) {
            return true;
         }

         viewParent = view.getParent();
         if (!(viewParent instanceof View)) {
            return false;
         }
      }

      return false;
   }

   /**
    * Two nulls are equal. A null first argument with a non-null second is unequal, and equals is
    * never called on null.
    */
   public static boolean objectEquals(Object a, Object b) {
      return a == b || a != null && a.equals(b);
   }

   /**
    * Accepts both the top-row digit keys and the numeric keypad digits; the KEYCODE ranges for
    * 0..9 are contiguous in each group.
    */
   public static boolean isDpadNumberKey(KeyEvent event) {
      return event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9
            || event.getKeyCode() >= KeyEvent.KEYCODE_NUMPAD_0 && event.getKeyCode() <= KeyEvent.KEYCODE_NUMPAD_9;
   }

   /**
    * Without ignoreCase only an exact match counts. With it, the upper-case forms are compared,
    * then the lower case of each upper-case form, which also matches characters whose case
    * mappings differ in each direction.
    */
   public static final boolean charEqualsIgnoreCase(char first, char other, boolean ignoreCase) {
      return first == other || ignoreCase && (Character.toUpperCase(first) == Character.toUpperCase(other) || Character.toLowerCase(Character.toUpperCase(first)) == Character.toLowerCase(Character.toUpperCase(other)));
   }

   public static boolean isDisplayDuration() {
      return SettingsStore.getBoolean("display_duration", false);
   }

   public static boolean contentEqualsIgnoreCase(CharSequence first, CharSequence other) {
      // Case folding here covers only ASCII letters; any other differing characters make the
      // result false, even when they are case variants.
      int length = first.length();
      if (first == other) {
         return true;
      }
      if (length != other.length()) {
         return false;
      }
      for (int index = 0; index < length; index++) {
         char c1 = first.charAt(index);
         char c2 = other.charAt(index);
         if (c1 != c2) {
            // Only ASCII letters may differ, and only in case.
            char letter = (char) ((c1 | 0x20) - 'a');
            // ORing with 0x20 folds ASCII upper case onto lower case, and subtracting 'a' maps
            // 'a'..'z' to 0..25. Char arithmetic wraps, so anything below 'a' becomes large and
            // the single test against 26 rejects every non-letter. 'Q' and 'q' both give 16, while
            // '@' (0x40) gives 0x60 - 97, which wraps to 0xFFFF.
            if (letter >= 26 || letter != (char) ((c2 | 0x20) - 'a')) {
               return false;
            }
         }
      }
      return true;
   }

   public static boolean isDisplayMiniProgress() {
      return SettingsStore.getBoolean("display_mini_progress", false);
   }

   public static boolean isDisplaySpeed() {
      return SettingsStore.getBoolean("display_speed", false);
   }

   // Spreads the bits of value apart and stores them, split by odd and even positions, at out[offset] and out[offset + 1].
   public static void spreadBits(long value, long[] out, int offset) {
      long swapMask16 = 0xffff0000L;
      long swapMask8 = 0xff000000ff00L;
      long swapMask4 = 0xf000f000f000f0L;
      long swapMask2 = 0xc0c0c0c0c0c0c0cL;
      long swapMask1 = 0x2222222222222222L;
      long oddBitsMask = 0xaaaaaaaaaaaaaaaaL;

      long x = d_2.f(value, swapMask16, 16);
      x = d_2.f(x, swapMask8, 8);
      x = d_2.f(x, swapMask4, 4);
      x = d_2.f(x, swapMask2, 2);
      x = d_2.f(x, swapMask1, 1);
      // oddBitsMask keeps only the odd bit positions. The second word takes the even positions
      // shifted up by one, so both words use the same bit layout. out must have room at offset +
      // 1.
      out[offset] = x & oddBitsMask;
      out[offset + 1] = x << 1 & oddBitsMask;
   }

   public static boolean isDisplayTime() {
      return SettingsStore.getBoolean("display_time", false);
   }

   /**
    * Same scheme as putBinderCompat, but every lookup or invoke failure is logged and returns
    * null. A null result can therefore mean either a missing binder or a failed reflection.
    */
   public static IBinder getBinderCompat(Bundle bundle, String key) {
      if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         return bundle.getBinder(key);
      }
      Method method = getIBinderMethod;
      Exception error;
      String message;
      if (method == null) {
         message = "Failed to retrieve getIBinder method";
         try {
            (getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class)).setAccessible(true);
         } catch (NoSuchMethodException e) {
            Logger.w(message, e);
            return null;
         }
         method = getIBinderMethod;
      }

      try {
         return (IBinder) method.invoke(bundle, key);
      } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
         error = e;
         message = "Failed to invoke getIBinder via reflection";
      }

      Logger.w(message, error);
      return null;
   }

   public static boolean isDownKey(KeyEvent event) {
      return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_CHANNEL_DOWN
            || event.getKeyCode() == KeyEvent.KEYCODE_PAGE_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT;
   }

   public static int getConfigCache() {
      // Only an upper cap of 2 is applied; the default when unset is 0.
      return Math.min(SettingsStore.getInt("config_cache", 0), 2);
   }

   public static boolean hasInputType(EditText text) {
      // TYPE_NULL means the field takes no typed input.
      return text.getInputType() != InputType.TYPE_NULL;
   }

   public static int getDanmuAlpha() {
      // Stored values are clamped to 10..100, and the default when unset is 90.
      return Math.min(Math.max(SettingsStore.getInt("danmu_alpha", 90), 10), 100);
   }

   public static boolean isEnterKey(KeyEvent event) {
      // D-pad center, Enter, Space and numpad Enter all count as confirm keys.
      return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            || event.getKeyCode() == KeyEvent.KEYCODE_SPACE || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER;
   }

   public static int getDanmuLine() {
      // Stored values are clamped to 1..15, and the default when unset is 3.
      return Math.min(Math.max(SettingsStore.getInt("danmu_line", 3), 1), 15);
   }

   public static boolean isFiniteValue(double value) {
      // Math.getExponent returns MAX_EXPONENT + 1 for NaN and both infinities and at most
      // MAX_EXPONENT for every finite value, subnormals and zero included.
      return Math.getExponent(value) <= Double.MAX_EXPONENT;
   }

   public static boolean isHomeHistory() {
      return SettingsStore.getBoolean("home_history", true);
   }

   public static int getDanmuSpeed() {
      // Stored values are clamped to 0..3, and the default when unset is 2.
      return Math.min(Math.max(SettingsStore.getInt("danmu_speed", 2), 0), 3);
   }

   public static boolean isHomeSiteLock() {
      return SettingsStore.getBoolean("home_site_lock", false);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At call sites T is inferred as RuntimeException and the cast is erased, so the original
      // throwable, checked or not, propagates unchanged. Callers write "throw sneakyThrow(...)"
      // only so the compiler sees that branch end.
      throw (T) thrown;
   }
}
