/*
 * Opens the URL given in the "url" extra inside a WebView, with a title bar that shows the page
 * title and a progress bar. The chrome client drives the progress bar and the title, while the
 * view client cancels loads on certificate errors, keeps every link inside the WebView and shows
 * load errors as toasts. Back steps through the WebView history before finishing, and onDestroy
 * detaches and destroys the WebView.
 */
package com.obtenia.povertyreliefjob.view;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;

public class WebActivity extends BaseActivity {
    @BindView(R.id.wv_web_activity)
    WebView wvWebActivity;
    /**
     * Null or empty means nothing is loaded and the page stays blank.
     */
    private String url;
    private TitleBar titleBar;

    @Override
    public int getContentView() {
        return R.layout.web_activity;
    }

    @Override
    protected void initData() {

        // The title bar is built before initWebView starts loading, because the chrome client
        // reads titleBar in its callbacks.
        initTitleBar();
        url = getIntent().getStringExtra("url");

        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings=wvWebActivity.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Under this mode an HTTPS page never loads HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setSupportZoom(true);


        wvWebActivity.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressBar progressBar =titleBar.getProgressBar();
                // The bar is shown on any progress update and hidden at 100. For example, a load
                // reporting 30 and then 100 shows the bar at 30 and hides it, and a later link
                // that reports 10 shows it again.
                if (progressBar.getVisibility()!=View.VISIBLE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if (newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleBar.setTitle(title);
            }
        });
        wvWebActivity.setWebViewClient(new WebViewClient() {
            // Any certificate error cancels that load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有误时不加载页面
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from handling the navigation itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback fires for subresources as well as the main page, so one page can
                // raise several toasts.
                ToastUtils.showToast(WebActivity.this, error.toString());
            }
        });
        if (!TextUtils.isEmpty(url)){
            wvWebActivity.loadUrl(url);
        }

    }

    private void initTitleBar() {
        titleBar = new TitleBar(this, R.id.title_web_activity).setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle("").build(isSetting);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history first and finishes only when there is no earlier
        // page.
        if (wvWebActivity.canGoBack()){
            wvWebActivity.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvWebActivity!=null){
            // The WebView is taken out of its parent before destroy, and the field is then nulled
            // so later checks skip it.
            ViewParent viewParent = wvWebActivity.getParent();
            if (viewParent!=null){
                ((ViewGroup)viewParent).removeView(wvWebActivity);
            }
            wvWebActivity.removeAllViews();
            wvWebActivity.destroy();
            wvWebActivity=null;
        }
    }
}
