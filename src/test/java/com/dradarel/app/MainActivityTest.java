/*
 * Robolectric tests that start MainActivity and use the shadow of the bridge's WebView to check
 * the URL it loaded and the script a back press runs; the back test answers that script's callback
 * to decide whether the activity finishes.
 */
package com.dradarel.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheWebAppFromCapacitorsLocalServer() {
        // Two separate launches must both load the same URL.
        for (int launch = 0; launch < 2; launch++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        }
    }

    @Test
    public void backStaysWhenTheWebAppTakesItAndFinishesOtherwise() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.getBridge().getWebView());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Without a page hook the script yields 'false'.
        assertEquals("(window.__onAndroidBack ? String(window.__onAndroidBack()) : 'false')",
                webView.getLastEvaluatedJavascript());
        // Callbacks receive JSON-encoded results, so a string arrives quoted.
        webView.getLastEvaluatedJavascriptCallback().onReceiveValue("\"true\"");
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // This answers the second press's script, which decides finishing.
        webView.getLastEvaluatedJavascriptCallback().onReceiveValue("\"false\"");
        assertTrue(activity.isFinishing());
    }
}
