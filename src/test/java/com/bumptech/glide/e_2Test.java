/*
 * Drives e_2 under Robolectric, which starts AppContextHolder from the manifest, so the values the
 * test writes through edit() are the ones e_2's getters read. Robolectric gives every test a new
 * application with empty preferences, so the first read of each key shows its default. The check
 * helpers then store a changed value and read it back, which proves the key name. Packets, views,
 * key events and attribute sets are built by hand so that each assertion pins one branch.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import a4.SelectionSet;
import b9.DanmuDrawable;
import b9.GridLayoutStrategy;
import b9.LinearLayoutStrategy;
import com.appyt.android.tv.R;
import ia.CompletionListener;
import java.io.Closeable;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.EvaluatorException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import p6.RequestContext;
import q8.ViewConfig;
import r6.Payload;
import x7.AppContextHolder;

// What e_2 does as the app runs it under the host, then the rules and branches that it rests on.
@RunWith(RobolectricTestRunner.class)
public class e_2Test {
   /**
    * This is Long.MIN_VALUE + 1, the value the time-reading helpers are expected to give when they
    * find no time.
    */
   private static final long TIME_UNSET = -9223372036854775807L;
   /**
    * Captured when the test instance is built, before any test changes the default locale.
    */
   private final Locale startLocale = Locale.getDefault();

   /**
    * Locale.setDefault is global to the JVM, so without this the language test would leak its
    * locale into later tests.
    */
   @After
   public void restoreLocale() {
      Locale.setDefault(startLocale);
   }

   private static Application app() {
      return RuntimeEnvironment.getApplication();
   }

   private static SharedPreferences.Editor edit() {
      // Opens the same default preferences of the same Application that SettingsStore.getPrefs
      // uses.
      return PreferenceManager.getDefaultSharedPreferences(app()).edit();
   }

   /**
    * Proves both the default and the key: the first read must equal the default, and only a write
    * to exactly this key can change the next read. commit is synchronous, so the read after it
    * sees the value.
    */
   private static void checkInt(String key, IntSupplier getter, int defaultValue) {
      assertEquals(key, defaultValue, getter.getAsInt());
      edit().putInt(key, defaultValue + 1).commit();
      assertEquals(key, defaultValue + 1, getter.getAsInt());
   }

   private static void checkBoolean(String key, BooleanSupplier getter, boolean defaultValue) {
      // Writing the negation makes the second read differ from the first whatever the default is.
      assertEquals(key, defaultValue, getter.getAsBoolean());
      edit().putBoolean(key, !defaultValue).commit();
      assertEquals(key, !defaultValue, getter.getAsBoolean());
   }

   private static void checkString(String key, Supplier<String> getter) {
      // An unset string reads as an empty string, and the stored value is built from the key so
      // that a getter bound to the wrong key fails.
      assertEquals(key, "", getter.get());
      edit().putString(key, "v-" + key).commit();
      assertEquals(key, "v-" + key, getter.get());
   }

   @Test
   public void settingsReadTheirKeysAndSettersWriteThem() {
      // Confirms the manifest's Application is an AppContextHolder, which every getter below
      // depends on for its Context.
      assertTrue(app() instanceof AppContextHolder);
      // The decode setting keys are built from the index, so index 0 reads decode_0, whose default
      // is 1.
      checkInt("decode_0", () -> e_2.getDecodeSetting(0), 1);
      checkInt("episode", e_2::getEpisode, 0);
      checkInt("flag", e_2::getFlag, 0);
      checkInt("fullscreen_menu_key", e_2::getFullscreenMenuKey, 0);
      checkInt("home_menu_key", e_2::getHomeMenuKey, 0);
      checkInt("home_ui", e_2::getHomeUi, 0);
      checkInt("exo_http", e_2::getExoHttp, 1);
      checkInt("parse_webview", e_2::getParseWebview, 0);
      checkInt("player", e_2::getPlayer, 2);
      checkInt("quality", e_2::getQuality, 2);
      checkInt("render", e_2::getRender, 0);
      checkInt("reset", e_2::getReset, 0);
      checkInt("scale", e_2::getScale, 0);
      checkInt("site_mode", e_2::getSiteMode, 1);
      checkInt("size", e_2::getSize, 2);
      checkInt("small_window_back_key", e_2::getSmallWindowBackKey, 0);
      checkInt("wall", e_2::getWall, 1);
      checkBoolean("incognito", e_2::isIncognito, false);
      checkBoolean("invert", e_2::isInvert, false);
      checkBoolean("remove_ad", e_2::isRemoveAd, false);
      checkBoolean("exo_tunnel", e_2::isExoTunnel, false);
      checkBoolean("across", e_2::isAcross, true);
      checkBoolean("aggregated_search", e_2::isAggregatedSearch, false);
      checkBoolean("backup_auto", e_2::isBackupAuto, false);
      checkBoolean("caption", e_2::isCaption, false);
      checkBoolean("change", e_2::isChange, true);
      checkBoolean("danmu", e_2::isDanmu, false);
      checkBoolean("danmu_load", e_2::isDanmuLoad, true);
      checkBoolean("display_duration", e_2::isDisplayDuration, false);
      checkBoolean("display_mini_progress", e_2::isDisplayMiniProgress, false);
      checkBoolean("display_speed", e_2::isDisplaySpeed, false);
      checkBoolean("display_time", e_2::isDisplayTime, false);
      checkBoolean("home_history", e_2::isHomeHistory, true);
      checkBoolean("home_site_lock", e_2::isHomeSiteLock, false);
      checkString("doh", e_2::getDohUrl);
      checkString("proxy", e_2::getProxy);
      checkString("ua", e_2::getUserAgent);

      // The home, parse, player and subtitle values all differ from their defaults checked above,
      // so a setter that writes nothing fails. setSubtitle and getSubtitleSize share the subtitle
      // key.
      e_2.setDecodeSetting(3, 0);
      e_2.setHomeHistory(false);
      e_2.setHomeUi(4);
      e_2.setParseWebview(5);
      e_2.setPlayer(6);
      e_2.setSubtitle(30);
      assertEquals(0, e_2.getDecodeSetting(3));
      assertFalse(e_2.isHomeHistory());
      assertEquals(4, e_2.getHomeUi());
      assertEquals(5, e_2.getParseWebview());
      assertEquals(6, e_2.getPlayer());
      assertEquals(30, e_2.getSubtitleSize());
   }

   @Test
   public void derivedSettingsFollowTheirDefaultsAndFallBacks() {
      // With no stored language, the index follows the default locale: 2 for traditional Chinese,
      // 1 for simplified Chinese, and 0 for US.
      Locale.setDefault(Locale.TRADITIONAL_CHINESE);
      assertEquals(2, e_2.getLanguageIndex());
      Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
      assertEquals(1, e_2.getLanguageIndex());
      Locale.setDefault(Locale.US);
      assertEquals(0, e_2.getLanguageIndex());
      // A stored language wins over the locale, giving 2 while the locale is US.
      edit().putInt("language", 2).commit();
      assertEquals(2, e_2.getLanguageIndex());

      // With no player_live stored, the live player follows the player setting, which is 1 here.
      e_2.setPlayer(1);
      assertEquals(1, e_2.getPlayerLive());
      // Once player_live is stored it is read instead, giving 3 while player stays 1.
      edit().putInt("player_live", 3).commit();
      assertEquals(3, e_2.getPlayerLive());

      // The float defaults are 1.0, and with nothing stored the home buttons fall back to the
      // argument passed in.
      assertEquals(1.0F, e_2.getPlaySpeed(), 0);
      assertEquals(1.0F, e_2.getDanmuSize(), 0);
      assertEquals("a,b", e_2.getHomeButtons("a,b"));
      edit().putFloat("play_speed", 3.0F).putFloat("danmu_size", 1.5F).putString("home_buttons", "c").commit();
      assertEquals(3.0F, e_2.getPlaySpeed(), 0);
      assertEquals(1.5F, e_2.getDanmuSize(), 0);
      assertEquals("c", e_2.getHomeButtons("a,b"));
      // A value of another type makes the read fail.
      edit().putString("play_speed", "fast").putString("danmu_size", "big").putInt("home_buttons", 1).commit();
      // Each getter recovers from the type mismatch by giving its default instead of throwing.
      assertEquals(1.0F, e_2.getPlaySpeed(), 0);
      assertEquals(1.0F, e_2.getDanmuSize(), 0);
      assertEquals("a,b", e_2.getHomeButtons("a,b"));
   }

   @Test
   public void settingsClampToTheirRanges() {
      // All the defaults sit inside their ranges.
      assertEquals(90, e_2.getDanmuAlpha());
      assertEquals(3, e_2.getDanmuLine());
      assertEquals(2, e_2.getDanmuSpeed());
      assertEquals(16, e_2.getSubtitleSize());
      assertEquals(0, e_2.getConfigCache());
      edit().putInt("danmu_alpha", 5).putInt("danmu_line", 0).putInt("danmu_speed", -1).putInt("subtitle", 10)
            .putInt("config_cache", -3).putFloat("danmu_size", 0.1F).commit();
      assertEquals(10, e_2.getDanmuAlpha());
      assertEquals(1, e_2.getDanmuLine());
      assertEquals(0, e_2.getDanmuSpeed());
      assertEquals(14, e_2.getSubtitleSize());
      assertEquals(-3, e_2.getConfigCache());
      assertEquals(0.6F, e_2.getDanmuSize(), 0);
      // Above the range, 101 falls to 100, 16 to 15, 4 to 3, 49 to 48 and size 3.0 to 2.0, while
      // config_cache 3 is capped at 2.
      edit().putInt("danmu_alpha", 101).putInt("danmu_line", 16).putInt("danmu_speed", 4).putInt("subtitle", 49)
            .putInt("config_cache", 3).putFloat("danmu_size", 3.0F).commit();
      assertEquals(100, e_2.getDanmuAlpha());
      assertEquals(15, e_2.getDanmuLine());
      assertEquals(3, e_2.getDanmuSpeed());
      assertEquals(48, e_2.getSubtitleSize());
      assertEquals(2, e_2.getConfigCache());
      assertEquals(2.0F, e_2.getDanmuSize(), 0);
   }

   private static KeyEvent key(int code) {
      // Only the action and key code are set, so the helpers below are judged on these alone.
      return new KeyEvent(KeyEvent.ACTION_DOWN, code);
   }

   @Test
   public void remoteKeysAreRecognised() {
      // Back is recognised only for KEYCODE_BACK.
      assertTrue(e_2.isBackKey(key(KeyEvent.KEYCODE_BACK)));
      assertFalse(e_2.isBackKey(key(KeyEvent.KEYCODE_DPAD_LEFT)));
      // Up covers the d-pad, channel, page and media-previous keys, and none of them counts as
      // down.
      for (int code : new int[] {19, 166, 92, 88}) {
         assertTrue(e_2.isUpKey(key(code)));
         assertFalse(e_2.isDownKey(key(code)));
      }
      // Down mirrors up, with the d-pad, channel, page and media-next keys.
      for (int code : new int[] {20, 167, 93, 87}) {
         assertTrue(e_2.isDownKey(key(code)));
         assertFalse(e_2.isUpKey(key(code)));
      }
      assertTrue(e_2.isLeftKey(key(KeyEvent.KEYCODE_DPAD_LEFT)));
      assertFalse(e_2.isLeftKey(key(KeyEvent.KEYCODE_DPAD_RIGHT)));
      assertTrue(e_2.isRightKey(key(KeyEvent.KEYCODE_DPAD_RIGHT)));
      assertFalse(e_2.isRightKey(key(KeyEvent.KEYCODE_DPAD_LEFT)));
      // Enter accepts d-pad center, enter, space and numpad enter.
      for (int code : new int[] {23, 66, 62, 160}) {
         assertTrue(e_2.isEnterKey(key(code)));
      }
      assertFalse(e_2.isEnterKey(key(KeyEvent.KEYCODE_BACK)));
      // The menu check needs the key-up action, and the same key going down is rejected.
      assertTrue(e_2.isMenuKeyUp(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
      assertFalse(e_2.isMenuKeyUp(key(KeyEvent.KEYCODE_MENU)));
      // Digits 0 and 9, on the main row and on the numeric keypad, are the ends of each range and
      // count as number keys.
      for (int code : new int[] {7, 16, 144, 153}) {
         assertTrue(e_2.isDpadNumberKey(key(code)));
      }
      // The code just outside each end of both ranges does not count.
      for (int code : new int[] {6, 17, 143, 154}) {
         assertFalse(e_2.isDpadNumberKey(key(code)));
      }
   }

   // A TS packet of PID 0x100 after two bytes of padding, with an adaptation field whose PCR base is 3.
   private static byte[] tsPacket() {
      // Reading from index 2: 0x47 is the sync byte, and 0x41 0x00 give PID (0x41 & 0x1f) << 8 =
      // 0x100. 0x30 marks an adaptation field, 7 is its length and 0x10 sets the PCR flag. The
      // 33-bit PCR base runs from byte 8 into the top bit of byte 12, so byte 11's 1 shifted left
      // once plus 0x80's top bit make 3.
      return new byte[] {9, 9, 0x47, 0x41, 0x00, 0x30, 7, 0x10, 0, 0, 0, 1, (byte) 0x80, 0};
   }

   private static long pcr(byte[] packet) {
      // Starts at offset 2, past the padding, and asks for PID 0x100.
      return e_2.readPcrFromTsPacket(new t1.ParsableByteArray(packet), 2, 0x100);
   }

   @Test
   public void tsClockReadsThePcr() {
      assertEquals(3, pcr(tsPacket()));
      byte[] highBits = tsPacket();
      // Byte 8's top bit is bit 32 of the PCR base, since 0x80 shifted left 25 is 1 << 32.
      highBits[8] = (byte) 0x80;
      assertEquals(1L << 32 | 3, pcr(highBits));
   }

   @Test
   public void tsClockGivesTheUnsetTimeForPacketsWithoutAPcr() {
      // Six bytes hold only the four header bytes after the padding, leaving no adaptation field
      // to read.
      assertEquals(TIME_UNSET, pcr(Arrays.copyOf(tsPacket(), 6)));
      byte[] damaged = tsPacket();
      // Byte 3's top bit is the transport error indicator, and a flagged packet gives no time.
      damaged[3] |= (byte) 0x80;
      assertEquals(TIME_UNSET, pcr(damaged));
      // A PID that does not match, 0x101, gives no time.
      assertEquals(TIME_UNSET, e_2.readPcrFromTsPacket(new t1.ParsableByteArray(tsPacket()), 2, 0x101));
      byte[] noAdaptationField = tsPacket();
      // 0x10 keeps only the payload bit of the adaptation-field control, so there is no field.
      noAdaptationField[5] = 0x10;
      assertEquals(TIME_UNSET, pcr(noAdaptationField));
      byte[] shortField = tsPacket();
      // A field length of 6 cannot hold the flags byte plus the six PCR bytes.
      shortField[6] = 6;
      assertEquals(TIME_UNSET, pcr(shortField));
      // Thirteen bytes stop one byte short of the end of the six-byte PCR.
      assertEquals(TIME_UNSET, pcr(Arrays.copyOf(tsPacket(), 13)));
      byte[] noPcrFlag = tsPacket();
      // 0x08 leaves the PCR flag 0x10 clear, so the field carries no PCR.
      noPcrFlag[7] = 0x08;
      assertEquals(TIME_UNSET, pcr(noPcrFlag));
   }

   @Test
   public void elevationOffsetSumsTheParentsAndRedrawsOnChange() {
      FrameLayout outer = new FrameLayout(app());
      FrameLayout inner = new FrameLayout(app());
      View view = new View(app());
      outer.addView(inner);
      inner.addView(view);
      // The parents carry elevations 2 and 3 and the view itself 7, and the expected offset of 5
      // shows that only the parents count.
      outer.setElevation(2);
      inner.setElevation(3);
      view.setElevation(7);
      DanmuDrawable drawable = new DanmuDrawable();
      view.setBackground(drawable);
      int[] redraws = {0};
      drawable.setCallback(new Drawable.Callback() {
         public void invalidateDrawable(Drawable who) {
            redraws[0]++;
         }

         public void scheduleDrawable(Drawable who, Runnable what, long when) {
         }

         public void unscheduleDrawable(Drawable who, Runnable what) {
         }
      });

      // With no viewConfig the offset stays 0 and nothing is redrawn.
      e_2.updateBackgroundOffset(view);
      assertEquals(0, drawable.state.offset, 0);
      drawable.state.viewConfig = new ViewConfig();
      // A config that is not enabled also leaves the offset at 0.
      e_2.updateBackgroundOffset(view);
      assertEquals(0, drawable.state.offset, 0);
      drawable.state.viewConfig.enabled = true;
      // Once enabled, the offset becomes 2 + 3 = 5, and the change causes one redraw through
      // invalidateSelf to the callback.
      e_2.updateBackgroundOffset(view);
      assertEquals(5, drawable.state.offset, 0);
      assertEquals(1, redraws[0]);
      // The parents and the offset of 5 are unchanged, and no second redraw follows, so a redraw
      // comes only when the value changes.
      e_2.updateViewOffset(view, drawable);
      assertEquals(1, redraws[0]);
      // Raising inner to 4 gives 2 + 4 = 6 and a second redraw.
      inner.setElevation(4);
      e_2.updateViewOffset(view, drawable);
      assertEquals(6, drawable.state.offset, 0);
      assertEquals(2, redraws[0]);
   }

   @Test
   public void textHelpers() {
      // Basic auth puts "Basic " before the base64 of the credentials exactly as given.
      assertEquals("Basic dXNlcjpwYXNz", e_2.buildBasicAuth("user:pass"));
      assertEquals("aGk=", e_2.base64Encode("hi"));
      // Digests come out as 32 lower-case hex characters, and empty input gives an empty string
      // instead of a digest.
      assertEquals("900150983cd24fb0d6963f7d28e17f72", e_2.md5Hex("abc"));
      assertEquals("0219e2f70fd952718097b6a19a33046c", e_2.md5Hex("k7"));
      assertEquals("", e_2.md5Hex(""));
      // Each pair of hex digits makes one byte, so 0a is 10 and ff is -1 as a signed byte. The odd
      // trailing digit 1 is dropped.
      assertArrayEquals(new byte[] {0x0a, -1}, e_2.hexToBytes("0aff1"));
      assertEquals("hello, world1", e_2.toLowerAscii("HeLLo, World1"));
      String lower = "plain";
      // Input that is already lower case comes back as the same instance, not a copy.
      assertSame(lower, e_2.toLowerAscii(lower));
      assertEquals("HELLO, WORLD1", e_2.toUpperAscii("HeLLo, World1"));
      // The third argument turns case folding on, and with it off only identical chars match.
      assertTrue(e_2.charEqualsIgnoreCase('a', 'A', true));
      assertFalse(e_2.charEqualsIgnoreCase('a', 'A', false));
      assertFalse(e_2.charEqualsIgnoreCase('a', 'b', true));
      assertTrue(e_2.contentEqualsIgnoreCase("Quick-1", "qUICK-1"));
      // @ and ` differ by 0x20, like an upper and lower letter pair, but they are not letters, so
      // they stay unequal. Strings of different lengths are unequal too.
      assertFalse(e_2.contentEqualsIgnoreCase("@", "`"));
      assertFalse(e_2.contentEqualsIgnoreCase("ab", "abc"));
      assertTrue(e_2.isWhitespaceChar(' '));
      // The no-break space also counts as whitespace.
      assertTrue(e_2.isWhitespaceChar('\u00a0'));
      assertFalse(e_2.isWhitespaceChar('x'));
   }

   @Test
   public void javaScriptRunsAFunctionAndChecksSyntax() {
      String script = "function sign(a, b) { return a.toUpperCase() + ':' + b.length; }";
      // Runs the named function from the script with the remaining strings as its arguments,
      // giving KEY plus the length 5 of value.
      assertEquals("KEY:5", e_2.evaluateJavaScript(script, "sign", "key", "value"));
      e_2.checkScriptSyntax(script);
      // The syntax check returns quietly for valid source and throws Rhino's EvaluatorException
      // for broken source.
      assertThrows(EvaluatorException.class, () -> e_2.checkScriptSyntax("function ("));
   }

   @Test
   public void toJsonStringWritesMapsListsAndValues() {
      // LinkedHashMap keeps insertion order, so the expected text is fixed.
      Map<String, Object> map = new LinkedHashMap<>();
      map.put("name", "tv");
      map.put("size", 2);
      // Integers print without a decimal point, and a string is quoted even at top level.
      assertEquals("{\"name\":\"tv\",\"size\":2}", e_2.toJsonString(map));
      assertEquals("[1,\"b\"]", e_2.toJsonString(Arrays.asList(1, "b")));
      assertEquals("\"x\"", e_2.toJsonString("x"));
   }

   @Test
   public void checkAppPermissionGivesGrantedDeniedOrDeniedByItsOp() {
      String permission = Manifest.permission.CAMERA;
      // The result is -1 while the permission is not granted and 0 once it is granted. It becomes
      // -2 when the permission is granted but its app op is set to ignored for this uid and
      // package.
      assertEquals(-1, e_2.checkAppPermission(app(), permission));
      shadowOf(app()).grantPermissions(permission);
      assertEquals(0, e_2.checkAppPermission(app(), permission));
      AppOpsManager appOps = app().getSystemService(AppOpsManager.class);
      shadowOf(appOps).setMode(AppOpsManager.permissionToOp(permission), Process.myUid(), app().getPackageName(),
            AppOpsManager.MODE_IGNORED);
      assertEquals(-2, e_2.checkAppPermission(app(), permission));
   }

   @Test
   public void biometricMessagesComeFromTheAppsStrings() {
      // Code 1 is expected as a fixed English message, while the other known codes come from the
      // app's string resources.
      assertEquals("Fingerprint hardware not available.", e_2.getBiometricErrorString(app(), 1));
      assertEquals(app().getString(R.string.fingerprint_error_lockout), e_2.getBiometricErrorString(app(), 7));
      // Codes 7 and 9 share the lockout message.
      assertEquals(app().getString(R.string.fingerprint_error_lockout), e_2.getBiometricErrorString(app(), 9));
      assertEquals(app().getString(R.string.fingerprint_error_user_canceled), e_2.getBiometricErrorString(app(), 10));
      assertEquals(app().getString(R.string.fingerprint_error_no_fingerprints),
            e_2.getBiometricErrorString(app(), 11));
      assertEquals(app().getString(R.string.fingerprint_error_hw_not_present), e_2.getBiometricErrorString(app(), 12));
      // An unknown code gives a fixed fallback, and a null context gives an empty string.
      assertEquals("Unknown error", e_2.getBiometricErrorString(app(), 99));
      assertEquals("", e_2.getBiometricErrorString(null, 1));
   }

   @Test
   public void binderRoundTripsThroughABundle() {
      Bundle bundle = new Bundle();
      Binder binder = new Binder();
      e_2.putBinderCompat(bundle, "callback", binder);
      // The same Binder object comes back under the key it was put with.
      assertSame(binder, e_2.getBinderCompat(bundle, "callback"));
   }

   @Test
   public void networkAddresses() throws Exception {
      WifiManager wifi = app().getSystemService(WifiManager.class);
      // With no Wi-Fi connection info set, the result depends on the machine running the test, so
      // only its form is checked.
      String ip = e_2.getLocalIpAddress();
      // Without a Wi-Fi address: the first non-loopback IPv4 address of this machine, or "".
      assertTrue(ip, ip.isEmpty() || !InetAddress.getByName(ip).isLoopbackAddress()
            && InetAddress.getByName(ip) instanceof Inet4Address);
      WifiInfo info = ShadowWifiInfo.newInstance();
      // The shadow's address is read back as a dotted IPv4 string.
      shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {10, 1, 2, 3}));
      shadowOf(wifi).setConnectionInfo(info);
      assertEquals("10.1.2.3", e_2.getLocalIpAddress());

      assertEquals("rtp://0.0.0.0:5004", e_2.createRtpSource(5004).uri.toString());
   }

   @Test
   public void mergeTrackSelectionsWithAndWithoutAParent() {
      SelectionSet audio = new SelectionSet();
      SelectionSet video = new SelectionSet();
      Map<String, SelectionSet> maps = new HashMap<>();
      maps.put("audio", audio);
      maps.put("video", video);

      // Without a parent, null or empty names give null, and a single name gives that set itself
      // rather than a new list.
      assertNull(e_2.mergeTrackSelections(null, null, maps));
      assertNull(e_2.mergeTrackSelections(null, new String[0], maps));
      assertSame(audio, e_2.mergeTrackSelections(null, new String[] {"audio"}, maps));
      // Several names give a new list in name order, with null for a name that is missing from the
      // map.
      assertEquals(Arrays.asList(audio, video, null),
            e_2.mergeTrackSelections(null, new String[] {"audio", "video", "text"}, maps));

      SelectionSet parent = new SelectionSet();
      // With a parent, each named set is appended to it, with null for a missing name, and the
      // parent itself is returned.
      assertSame(parent, e_2.mergeTrackSelections(parent, new String[] {"video"}, maps));
      assertSame(parent, e_2.mergeTrackSelections(parent, new String[] {"audio", "text"}, maps));
      // Null names leave the parent as it was.
      assertSame(parent, e_2.mergeTrackSelections(parent, null, maps));
      // Appends build up over calls: video from the first call, then audio and null from the
      // second.
      assertEquals(Arrays.asList(video, audio, null), parent);
   }

   @Test
   public void createLayoutStrategyGivesGridOnlyForOne() {
      // Only 1 picks the grid strategy, while 0 and 5 both get linear.
      assertTrue(e_2.createLayoutStrategy(1) instanceof GridLayoutStrategy);
      assertTrue(e_2.createLayoutStrategy(0) instanceof LinearLayoutStrategy);
      assertTrue(e_2.createLayoutStrategy(5) instanceof LinearLayoutStrategy);
   }

   private static void assertMessage(String message, Class<? extends Throwable> type, Runnable call) {
      // Fails unless the call throws the given type, then compares its message exactly.
      assertEquals(message, assertThrows(type, call::run).getMessage());
   }

   @Test
   public void checksThrowWithTheirMessages() {
      // A valid radix comes back unchanged, while 37 and 1, just outside 2..36, throw with the
      // range in the message.
      assertEquals(2, e_2.checkRadix(2));
      assertMessage("radix 37 was not in valid range 2..36", IllegalArgumentException.class, () -> e_2.checkRadix(37));
      assertMessage("radix 1 was not in valid range 2..36", IllegalArgumentException.class, () -> e_2.checkRadix(1));
      // 0 passes, so only negative values are rejected.
      assertEquals(0, e_2.checkNonNegative(0, "count"));
      assertMessage("count cannot be negative but was: -1", IllegalArgumentException.class,
            () -> e_2.checkNonNegative(-1, "count"));
      // A toIndex equal to the size passes, and one more throws.
      e_2.checkToIndex(3, 3);
      assertMessage("toIndex (4) is greater than size (3).", IndexOutOfBoundsException.class,
            () -> e_2.checkToIndex(4, 3));
      assertEquals("a", e_2.requireNonNullAt("a", 0));
      // The null check reports the index it was given.
      assertMessage("at index 2", NullPointerException.class, () -> e_2.requireNonNullAt(null, 2));
      e_2.checkEntryNotNull("k", "v");
      // The message shows the entry as key=value, with null printed for the missing part.
      assertMessage("null key in entry: null=v", NullPointerException.class, () -> e_2.checkEntryNotNull(null, "v"));
      assertMessage("null value in entry: k=null", NullPointerException.class,
            () -> e_2.checkEntryNotNull("k", null));
      // Only part of this message is fixed: it must mention <this>.
      assertTrue(assertThrows(NullPointerException.class, e_2::unsupportedOperation).getMessage().contains("<this>"));
   }

   @Test
   public void resultsAndErrors() {
      IOException failure = new IOException("lost");
      // The failure comes back as an Object, and throwOnFailure rethrows the very exception stored
      // in it.
      Object result = e_2.createFailure(failure);
      assertSame(failure, assertThrows(IOException.class, () -> e_2.throwOnFailure(result)));
      // Any other value passes through throwOnFailure without a throw.
      e_2.throwOnFailure("value");

      IllegalStateException root = new IllegalStateException();
      // Follows the cause links to the innermost throwable, and a throwable with no cause is its
      // own root.
      assertSame(root, e_2.getRootCause(new RuntimeException(new IOException(root))));
      assertSame(root, e_2.getRootCause(root));

      // A string value is parsed as a long.
      assertEquals(42L, e_2.parseLongOrDefault(Collections.singletonMap("t", "42"), "t"));
   }

   @Test
   public void errorPathsOfResultsAndParsing() {
      // A null exception is refused when the failure is created, with the parameter name in the
      // message.
      assertTrue(assertThrows(NullPointerException.class, () -> e_2.createFailure(null)).getMessage()
            .contains("exception"));
      assertMessage("Cannot unwrap null throwable", IllegalArgumentException.class, () -> e_2.getRootCause(null));
      // A missing key and a non-numeric string both give TIME_UNSET.
      assertEquals(TIME_UNSET, e_2.parseLongOrDefault(Collections.emptyMap(), "t"));
      assertEquals(TIME_UNSET, e_2.parseLongOrDefault(Collections.singletonMap("t", "soon"), "t"));
      // A value that is not a string is not converted and fails with ClassCastException.
      assertThrows(ClassCastException.class, () -> e_2.parseLongOrDefault(Collections.singletonMap("t", 42), "t"));
   }

   @Test
   public void closeWithSuppressedKeepsThePendingCause() {
      IOException closeError = new IOException("close");
      Closeable failing = () -> {
         throw closeError;
      };
      RuntimeException cause = new RuntimeException("pending");
      // With a pending cause, the close error is attached to that cause as suppressed and is not
      // thrown.
      e_2.closeWithSuppressed(failing, cause);
      assertArrayEquals(new Throwable[] {closeError}, cause.getSuppressed());
      // Without a cause, the close error is thrown as it is.
      assertSame(closeError, assertThrows(IOException.class, () -> e_2.closeWithSuppressed(failing, null)));
      // A null closeable is skipped without error.
      e_2.closeWithSuppressed(null, null);
      boolean[] closed = {false};
      // A close that succeeds is still called.
      e_2.closeWithSuppressed(() -> closed[0] = true, null);
      assertTrue(closed[0]);
   }

   @Test
   public void numbers() {
      // Folds the high 32 bits into the low: for 1 << 32, the high half 1 XOR the low half 0 gives
      // 1.
      assertEquals(1, e_2.hashLong(1L << 32));
      // Values below, above and inside the bounds show that both bounds are inclusive.
      assertEquals(0, e_2.clampInt(-1, 0, 3));
      assertEquals(3, e_2.clampInt(5, 0, 3));
      assertEquals(2, e_2.clampInt(2, 0, 3));
      assertEquals(0.5F, e_2.clampFloat(0.1F, 0.5F, 1.5F), 0);
      assertEquals(1.5F, e_2.clampFloat(2F, 0.5F, 1.5F), 0);
      assertEquals(1F, e_2.clampFloat(1F, 0.5F, 1.5F), 0);
      // The smallest positive double counts as finite, and NaN does not.
      assertTrue(e_2.isFiniteValue(Double.MIN_VALUE));
      assertFalse(e_2.isFiniteValue(Double.NaN));

      long[] out = new long[3];
      // Index 1 writes slot 2, and 1 comes out as 2. Index 0 writes slot 0, where 1 << 32 also
      // comes out as 2, while slot 2 keeps its earlier value.
      e_2.spreadBits(1L, out, 1);
      assertArrayEquals(new long[] {0, 0, 2}, out);
      e_2.spreadBits(1L << 32, out, 0);
      assertArrayEquals(new long[] {2, 0, 2}, out);
   }

   @Test
   public void viewHelpers() {
      FrameLayout group = new FrameLayout(app());
      FrameLayout middle = new FrameLayout(app());
      View view = new View(app());
      group.addView(middle);
      middle.addView(view);
      // Descent is found through the middle layout, and a view counts as inside itself.
      assertTrue(e_2.isDescendantOf(group, view));
      assertTrue(e_2.isDescendantOf(group, group));
      // A parent is not inside its child, and neither is a view that was never added.
      assertFalse(e_2.isDescendantOf(middle, group));
      assertFalse(e_2.isDescendantOf(group, new View(app())));

      EditText text = new EditText(app());
      // A new EditText has a nonzero input type, and setting it to 0 makes the check report none.
      assertTrue(e_2.hasInputType(text));
      text.setInputType(0);
      assertFalse(e_2.hasInputType(text));

      // Equality is null-safe: two nulls are equal, equal strings match by value, and a single
      // null does not match.
      assertTrue(e_2.objectEquals(null, null));
      assertTrue(e_2.objectEquals("a", new String("a")));
      assertFalse(e_2.objectEquals("a", null));
      assertFalse(e_2.objectEquals(null, "a"));
   }

   @Test
   public void styleAttributeArraysReadAViewsAttributesByIndex() {
      // One attribute set holds values for every array tested, so each array picks up the
      // attributes it declares.
      AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.resize_mode, "4")
            .addAttribute(R.attr.ad_marker_color, "#ff00ff00")
            .addAttribute(R.attr.played_color, "#ffff0000")
            .addAttribute(R.attr.unplayed_color, "#ff0000ff")
            .addAttribute(R.attr.show_timeout, "5000")
            .addAttribute(R.attr.use_controller, "false")
            .addAttribute(R.attr.colorAccent, "#ff123456")
            .addAttribute(R.attr.windowNoTitle, "true")
            .build();
      // Each index read below pins where an attribute sits in its array, so reordering an array
      // breaks these reads.
      TypedArray resize = app().obtainStyledAttributes(attrs, e_2.resizeModeAttrs);
      assertEquals(4, resize.getInt(0, -1));
      TypedArray timeBar = app().obtainStyledAttributes(attrs, e_2.timeBarAttrs);
      // In the time bar array, the ad marker color sits at 0, the played color at 6 and the
      // unplayed color at 13.
      assertEquals(0xff00ff00, timeBar.getColor(0, 0));
      assertEquals(0xffff0000, timeBar.getColor(6, 0));
      assertEquals(0xff0000ff, timeBar.getColor(13, 0));
      TypedArray control = app().obtainStyledAttributes(attrs, e_2.playerControlViewAttrs);
      // In the control view array, the played color sits at 8, show_timeout at 21 and the unplayed
      // color at 25.
      assertEquals(0xffff0000, control.getColor(8, 0));
      assertEquals(5000, control.getInt(21, -1));
      assertEquals(0xff0000ff, control.getColor(25, 0));
      TypedArray player = app().obtainStyledAttributes(attrs, e_2.playerViewAllAttrs);
      // In the player view array, resize_mode sits at 17 and use_controller at 34, and the stored
      // "false" wins over the default true passed here.
      assertEquals(4, player.getInt(17, -1));
      assertFalse(player.getBoolean(34, true));
      TypedArray theme = app().obtainStyledAttributes(attrs, e_2.themeAttrs);
      // In the theme array, colorAccent sits at 50 and windowNoTitle is the last entry.
      assertEquals(0xff123456, theme.getColor(50, 0));
      assertTrue(theme.getBoolean(e_2.themeAttrs.length - 1, false));
      // obtainStyledAttributes expects each array in ascending id order.
      for (int[] array : new int[][] {e_2.resizeModeAttrs, e_2.timeBarAttrs, e_2.playerControlViewAttrs,
            e_2.playerViewAllAttrs, e_2.themeAttrs}) {
         int[] sorted = array.clone();
         Arrays.sort(sorted);
         assertArrayEquals(sorted, array);
      }
   }

   @Test
   public void takesTransformerCallbackAndListenerCalls() throws Exception {
      Payload payload = new Payload();
      // process hands back the same Payload it was given.
      assertSame(payload, e_2.instance.process(payload, new RequestContext()));
      Request request = new Request.Builder().url("http://localhost/").build();
      okhttp3.Call call = new OkHttpClient().newCall(request);
      // A 204 response and a failure are both taken without throwing.
      e_2.instance.onResponse(call, new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(204)
            .message("No Content").build());
      e_2.instance.onFailure(call, new IOException("offline"));
      CompletionListener listener = e_2.secondInstance;
      // The second instance works as a CompletionListener and takes all three calls.
      listener.onReset();
      listener.onEvent("done");
      listener.onMessage("ok");
      // The callbacks never executed the call themselves.
      assertFalse(call.isExecuted());
   }
}
