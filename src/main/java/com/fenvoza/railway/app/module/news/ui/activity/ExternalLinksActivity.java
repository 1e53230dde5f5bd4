/*
 * Shows a web page whose URL and header title arrive as the intent extras "externallinks" and
 * "title". initWebView sets up the WebView, with JavaScript and DOM storage on, caching off, zoom
 * off and scrollbars hidden, and installs a client that keeps followed links in the same WebView.
 * The page loads after that setup. The back button finishes the activity, and onDestroy destroys
 * the WebView before the superclass teardown.
 */
package com.fenvoza.railway.app.module.news.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;

/**
 * 外部链接网页页面
 */
public class ExternalLinksActivity extends BaseActivity {
    String externallinks;
    WebSettings webSetting;

    private String title;
    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.news_externallinks_wb)
    WebView newsExternallinksWb;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_news_externallinks;
    }

    @Override
    protected void initViews() {
        headMoreIv.setVisibility(View.INVISIBLE);
        externallinks = getIntent().getStringExtra("externallinks");
        title = getIntent().getStringExtra("title");
        headTitleTv.setText(title);
        // The settings and the client are installed before loadUrl, so the first page already
        // loads with them.
        initWebView();
        newsExternallinksWb.loadUrl(externallinks);
        newsExternallinksWb.getSettings().setJavaScriptEnabled(true);//打开js功能
    }

    private void initWebView() {
        webSetting = newsExternallinksWb.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        newsExternallinksWb.setWebChromeClient(new WebChromeClient());
        newsExternallinksWb.setFocusable(true);
        newsExternallinksWb.requestFocus();
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        newsExternallinksWb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        newsExternallinksWb.getSettings().setDomStorageEnabled(true);
        newsExternallinksWb.getSettings().setDatabaseEnabled(true);//支持数据库
        newsExternallinksWb.setHorizontalScrollBarEnabled(false);//滚动条
        newsExternallinksWb.setVerticalScrollBarEnabled(false);
        //重写webViewClient ,当有新的连接请求打开的时候调用
        newsExternallinksWb.setWebViewClient(new webViewClient());
    }

    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView rather
            // than handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }


    @OnClick(R.id.head_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView before super.onDestroy releases its resources while the activity
        // is being torn down.
        if (newsExternallinksWb != null) {
            newsExternallinksWb.destroy();
        }
        super.onDestroy();
    }
}
