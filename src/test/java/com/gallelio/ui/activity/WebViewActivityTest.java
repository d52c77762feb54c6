/*
 * Starts WebViewActivity with a link as the intent's data. It then checks that the WebView loads
 * exactly that address and that its WebViewClient returns false from shouldOverrideUrlLoading,
 * which leaves loading to the WebView itself.
 */
package com.gallelio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.gallelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsTheLinkItIsStartedWith() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .setData(Uri.parse("http://localhost/terms"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView wvLink = activity.findViewById(R.id.wvLink);
        assertEquals("http://localhost/terms", shadowOf(wvLink).getLastLoadedUrl());
        // Casting null to WebResourceRequest selects that overload rather than the one that takes
        // a String URL.
        assertFalse(shadowOf(wvLink).getWebViewClient().shouldOverrideUrlLoading(wvLink, (WebResourceRequest) null));
    }
}
