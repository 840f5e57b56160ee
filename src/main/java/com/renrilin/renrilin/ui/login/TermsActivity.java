/*
 * Shows a fixed web page chosen by the pageNo extra: 1 for terms, 2 for privacy and 3 for FAQ.
 * Each choice sets a matching title and logs a matching analytics event. A transparent progress
 * dialog is created in onCreate before the page starts loading. The WebViewClient dismisses it
 * when the page finishes or fails. Links the user taps load in the same WebView, and the back
 * button closes the screen.
 */
package com.renrilin.renrilin.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

public class TermsActivity extends PermissionActivity {

    @BindView(R.id.webView)
    WebView webview;
    int pageNo = 0;
    String textValue = "";
    @BindView(R.id.txt_title)
    TextView txt_title;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);
        // The dialog must exist before ClickTabListener starts loading, because the WebViewClient
        // callbacks read it.
        mProgressDialog = utils.callTransparentDialog(TermsActivity.this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        pageNo = getIntent().getIntExtra("pageNo", 0);
        textValue = getIntent().getStringExtra("textValue");
        WebSettings webSettings = webview.getSettings();
        // JavaScript is turned on so the loaded pages can run their scripts inside this WebView.
        webSettings.setJavaScriptEnabled(true);
        webview.setHorizontalScrollBarEnabled(false); //Remove horizontal scrollbar
        webview.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every link inside this WebView instead of handing
            // it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
            }
        });
        // Values other than 1, 2 or 3 load no URL, set no title and log no event.
        if (pageNo == 1) {
            webview.loadUrl(utils.TERMS);
            utils.logEvent(new Bundle(), "setting_terms", this);
            txt_title.setText(getString(R.string.terms_and));
        } else if (pageNo == 2) {
            webview.loadUrl(utils.PP);
            txt_title.setText(getText(R.string.privacy));
            utils.logEvent(new Bundle(), "setting_privacy", this);
        } else if (pageNo == 3) {
            webview.loadUrl(utils.FAQ);
            txt_title.setText(getText(R.string.faq));
            utils.logEvent(new Bundle(), "setting_faq", this);
        }

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }
}
