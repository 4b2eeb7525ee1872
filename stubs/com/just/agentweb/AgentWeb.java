// Stand-in for AgentWeb (not served by any registry): builds a real android.webkit.WebView inside
// a parent view and exposes URL loading, lifecycle and back-key handling for it.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public final class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void postUrl(String url, byte[] postData) {
            webView.postUrl(url, postData);
        }
    }

    public final class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    /** Each step returns the builder; createAgentWeb() too, and get() builds the AgentWeb. */
    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebChromeClient chromeClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator is drawn by this stand-in. */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        /** Accepted and ignored: links always open inside the web view. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /**
         * In AgentWeb, createAgentWeb() returns a separate object that can load a starting URL;
         * here no page is loaded.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public AgentWeb get() {
            WebView view = new WebView(activity);
            // JavaScript and a plain WebViewClient are the only settings applied, so AgentWeb's
            // own web client and settings layers are not installed.
            view.getSettings().setJavaScriptEnabled(true);
            if (chromeClient != null) view.setWebChromeClient(chromeClient);
            view.setWebViewClient(new WebViewClient());
            if (parent != null) {
                if (layoutParams != null) parent.addView(view, layoutParams);
                else parent.addView(view);
            }
            return new AgentWeb(view);
        }
    }
}
