/*
 * Shows a web page inside a sliding activity. init inflates the layout, attaches a WebViewClient
 * and loads the URL from the launching intent's data. configureScroller sets the header ratio and
 * stops the scroller from reacting to drags.
 */
package com.gallelio.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gallelio.R;
import com.klinker.android.sliding.MultiShrinkScroller;
import com.klinker.android.sliding.SlidingActivity;

public class WebViewActivity extends SlidingActivity {
    ProgressBar pbWebView;
    WebView wvLink;
    @Override
    public void init(Bundle savedInstanceState) {
        setContent(R.layout.activity_web_view);
        pbWebView = findViewById(R.id.pbWebView);
        wvLink = findViewById(R.id.wvLink);
        wvLink.setWebViewClient(new BaseWebViewClient());
        wvLink.loadUrl(getIntent().getDataString());
    }

    private class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets this WebView load each clicked link itself, so navigation stays
            // in this screen.
            return false;
        }
    }

    @Override
    protected void configureScroller(MultiShrinkScroller scroller) {
        super.configureScroller(scroller);
        scroller.setIntermediateHeaderHeightRatio(.5f);
        // Consume all touches so the scroller itself is not dragged
        scroller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
