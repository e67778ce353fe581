/*
 * Robolectric tests of how the app's config is loaded in layers into the static
 * Config.firebaseData. GetOfflineData reads the bundled asset. A Firebase read follows, with its
 * source file named by the firebase.database.file property. GetOutData then fetches hosted JSON
 * from Config.outDataUrl. serve() starts a local HttpServer that answers that URL only after a
 * latch is released, so a test can check the config before the hosted layer arrives and then let
 * it in. The hosted load finishes asynchronously, so waitFor() keeps calling Launcher.idle() until
 * the expected state appears.
 */
package com.lantelor.lantelor_guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;


import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.utils.GetOfflineData;
import com.lantelor.lantelor_guide.utils.GetOutData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set only by serve(); stopServer skips the tests that never start one.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // stop(0) waits for no open exchange, so a handler still blocked on its latch does not
        // hold up the next test.
        if (server != null) server.stop(0);
    }

    /** Serves body at /config.json once the latch opens, and points the app at it. */
    private void serve(final String body, final CountDownLatch release) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/config.json", exchange -> {
            try {
                // The response waits here until the test counts the latch down, or 5 seconds at
                // most. An interrupt is swallowed, and the body is sent either way.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not the string's length, so text
            // with multi-byte characters is sent in full.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Set before any load starts, so the next hosted load asks this server.
        Config.outDataUrl = "http://localhost:" + server.getAddress().getPort() + "/config.json";
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds. On timeout it returns quietly, and the
        // caller's assertion then fails with the real value.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Launcher.idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void launcherLoadsAssetThenFirebaseThenHostedConfigAndOpensStartScreen() throws Exception {
        // The hosted body is the bundled asset with every quoted "offline" renamed "hosted", so
        // the version field shows which layer was applied last.
        String asset = new String(Files.readAllBytes(Paths.get("src/main/assets/OfflineJsonData.json")), StandardCharsets.UTF_8);
        CountDownLatch release = new CountDownLatch(1);
        serve(asset.replace("\"offline\"", "\"hosted\""), release);

        // No Firebase content: the asset's config stays.
        System.setProperty("firebase.database.file", "target/no-such-file.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cleared once the first splash is set up, so the second splash reads the default Firebase
        // file.
        System.clearProperty("firebase.database.file");
        assertEquals("offline", Config.firebaseData.getModeOffVersion());
        assertEquals("admob", Config.firebaseData.getModeAdsBanner());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The splash asks the start screen for the rating dialog and finishes itself.
        assertTrue(next.getBooleanExtra("intent_rating", false));
        assertTrue(splash.isFinishing());

        // A second splash applies the default Firebase content over the asset, while the latch
        // still holds back the hosted config.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("firebase", Config.firebaseData.getModeOffVersion());

        // Releasing the latch lets the hosted body through. Its version replaces Firebase's, and
        // the rewarded-video mode is read from that same hosted document.
        release.countDown();
        waitFor(() -> "hosted".equals(Config.firebaseData.getModeOffVersion()));
        assertEquals("hosted", Config.firebaseData.getModeOffVersion());
        assertEquals("unity", Config.firebaseData.getModeAdsRewardedVideo());
    }

    @Test
    public void badHostedJsonShowsToastAndKeepsConfig() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The asset config is loaded first, so the test can show it survives the bad hosted body.
        new GetOfflineData(app).loadAllData();
        // A latch of zero is already open, so the server answers at once.
        CountDownLatch release = new CountDownLatch(0);
        // A config object with nothing in it must end in a "Json parsing error" toast and leave
        // the asset's values in place.
        serve("{\"config\": {}}", release);

        new GetOutData(app).loadAllData();
        // The toast appears only after the asynchronous load, so the test polls for it instead of
        // checking at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error: "));
        assertEquals("offline", Config.firebaseData.getModeOffVersion());
    }

    @Test
    public void unreadableAssetKeepsConfig() {
        Context app = RuntimeEnvironment.getApplication();
        new GetOfflineData(app).loadAllData();
        // The version is changed after the first load, so a second asset load that went through
        // would overwrite "earlier".
        Config.firebaseData.setModeOffVersion("earlier");

        new GetOfflineData(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                // The system asset manager holds only framework assets and lacks the app's JSON,
                // so the second load can't read its file and must keep the config as it was.
                return AssetManager.getSystem();
            }
        }).loadAllData();

        assertEquals("earlier", Config.firebaseData.getModeOffVersion());
    }
}
