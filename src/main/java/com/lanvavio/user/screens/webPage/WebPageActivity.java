package com.lanvavio.user.screens.webPage;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.ActivityWebpageBinding;

/**
 * Shows the page given in the web_page_url extra in a WebView with JavaScript enabled, and shows a
 * progress bar while it loads. With no extra, url stays the empty string and is loaded as is.
 */
public class WebPageActivity extends AppCompatActivity {

    private ActivityWebpageBinding binding;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webpage);
        // Tints the spinning drawable with the primary colour; SRC_IN keeps the drawable's shape
        // and replaces its colour.
        binding.pbUrl.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN );

        if (getIntent().getStringExtra("web_page_url") != null) {
            url = getIntent().getStringExtra("web_page_url");
        }

        setPaymentWebPage(url);
    }

    private void setPaymentWebPage(String url) {
        binding.wvUrl.setWebChromeClient(new PaymentChromeClient());
        binding.wvUrl.getSettings().setJavaScriptEnabled(true);
        binding.wvUrl.loadUrl(url);
        binding.wvUrl.requestFocus();
    }

    class PaymentChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress runs from 0 to 100, so the bar is hidden only at 100 and shown again by any
            // later load that reports less.
            binding.pbUrl.setVisibility(progress > 99 ? View.GONE : View.VISIBLE);
            binding.pbUrl.setProgress(progress);
        }
    }

}
