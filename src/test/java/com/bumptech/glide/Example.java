/*
 * Prints one line per helper so the output can be read against e_2Test. The lines cover the
 * application class, then settings, hashing, encoding, an RTP address, JSON, a JavaScript call and
 * a biometric message.
 */
package com.bumptech.glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

// The README's example: the host starts the app from its manifest, then a few helpers of e_2 run and print their results.
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() {
      System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
      // setPlayer(3) comes first because, with no player_live stored, the live player follows the
      // player setting, so the next line prints 3.
      e_2.setPlayer(3);
      System.out.println("getPlayerLive() after setPlayer(3): " + e_2.getPlayerLive());
      // Nothing is stored yet, so this prints the default 90.
      System.out.println("getDanmuAlpha() with nothing stored: " + e_2.getDanmuAlpha());
      System.out.println("md5Hex(\"abc\"): " + e_2.md5Hex("abc"));
      System.out.println("buildBasicAuth(\"user:pass\"): " + e_2.buildBasicAuth("user:pass"));
      System.out.println("createRtpSource(5004): " + e_2.createRtpSource(5004).uri);
      System.out.println("toJsonString: " + e_2.toJsonString(Collections.singletonMap("speed", 1.5)));
      System.out.println("evaluateJavaScript: "
            + e_2.evaluateJavaScript("function join(a, b) { return a + '-' + b; }", "join", "tv", "box"));
      System.out.println("getBiometricErrorString(7): "
            + e_2.getBiometricErrorString(RuntimeEnvironment.getApplication(), 7));
   }
}
