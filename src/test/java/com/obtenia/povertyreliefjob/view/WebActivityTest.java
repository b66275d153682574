/*
 * Checks WebActivity. It loads the url extra with mixed content never allowed, and shows a
 * progress bar while the page loads and the page title once it is done. Back steps through the
 * WebView's history before finishing the screen.
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** Robolectric's WebView renders nothing, so the test reports progress and the title as the engine would. */
    @Test
    public void thePageLoadsWithItsTitleAndProgressAndBackWalksTheHistoryBeforeClosing() {
        String url = "http://127.0.0.1:8089/poor?nfId=9001";
        WebActivity web = Host.start(WebActivity.class, new Intent().putExtra("url", url));
        WebView view = web.findViewById(R.id.wv_web_activity);
        ShadowWebView engine = shadowOf(view);
        assertEquals(url, engine.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // Progress 40 makes the bar visible; the report of 100 below hides it again.
        engine.getWebChromeClient().onProgressChanged(view, 40);
        assertTrue(web.findViewById(R.id.pb_title).isShown());
        engine.getWebChromeClient().onReceivedTitle(view, "2024年就业帮扶政策解读");
        engine.getWebChromeClient().onProgressChanged(view, 100);
        assertFalse(web.findViewById(R.id.pb_title).isShown());
        assertEquals("2024年就业帮扶政策解读", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        // History entries are pushed by hand so that the WebView has an earlier page to go back
        // to.
        engine.pushEntryToHistory(url);
        String link = "http://127.0.0.1:8089/img/doc_training.png";
        // A link followed inside the page is loaded by the same WebView and becomes its last
        // loaded url.
        engine.getWebViewClient().shouldOverrideUrlLoading(view, link);
        engine.pushEntryToHistory(link);
        assertEquals(link, engine.getLastLoadedUrl());
        // The first back press goes back once in the WebView and keeps the screen open; the second
        // finishes it.
        web.onBackPressed();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
