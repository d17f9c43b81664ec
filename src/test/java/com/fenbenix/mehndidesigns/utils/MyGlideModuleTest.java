/*
 * Checks that Glide's URL loader factory is the OkHttp one and that a real image load reaches a
 * local SiteServer, waiting up to 100 rounds of 50 ms, five seconds in all, for the first recorded
 * request line.
 */
package com.fenbenix.mehndidesigns.utils;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import loader.OkHttpLoaderFactory;
import localserver.SiteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MyGlideModuleTest {
    @Test
    public void imageLoadsGoThroughTheModulesOkHttpClient() throws Exception {
        SiteServer server = new SiteServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(Glide.get(app).registry.urlLoaderFactory instanceof OkHttpLoaderFactory);
            Glide.with(app).load(server.base() + "/images.example/a.png").into(new ImageView(app));
            // Glide fetches off the main thread, so the test polls the server's recorded requests
            // with real sleeps instead of idling the looper.
            for (int i = 0; i < 100 && server.requests.isEmpty(); i++) Thread.sleep(50);
            assertEquals("GET /images.example/a.png", server.requests.get(0));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
