/*
 * Shows one of three server pages in an X5 web view under the toolbar, and a progress bar follows
 * the load. The "index" intent extra picks both the title and the URL. provideTitle and
 * initAllMembersView each read that extra for themselves, so they agree whichever runs first.
 * ButterKnife.bind in onCreate fills the view fields.
 */
package com.ixvafen.tushuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.widget.X5WebView;

public class WebActivity extends ToolBarActivity {

    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.twebView)
    X5WebView twebView;
    /**
     * Last value read from the "index" extra. Only 1, 2 and 3 map to a title and URL; any other
     * value, including the default 0 when the extra is absent, gives an empty title.
     */
    int index;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected String provideTitle() {
        index = getIntent().getIntExtra("index", 0);
        // The three titles are disclaimer (1), user agreement (2) and privacy policy (3).
        if (index == 1) {
            return "免责声明";
        } else if (index == 2) {
            return "用户协议";
        } else if (index == 3) {
            return "隐私政策";
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through WebActivity_ViewBinding, which looks the views up
        // from the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If the index is outside 1 to 3, no branch below assigns url, and the empty string is
        // what gets loaded.
        String url = "";
        index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            // All three pages use the same share endpoint on the server_url string resource and
            // differ only in the id query parameter.
            url = getString(R.string.server_url) + "index.php/api/user/share?id=4";
        } else if (index == 2) {
            url = getString(R.string.server_url) + "index.php/api/user/share?id=5";
        } else if (index==3){
            url = getString(R.string.server_url) + "index.php/api/user/share?id=6";
        }
        twebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress 100 means the load is finished, so the bar is hidden. Any lower value
                // shows the bar again, so a later navigation brings it back.
                if (newProgress == 100) {
                    loadProgress.setVisibility(View.GONE);
                } else {
                    loadProgress.setVisibility(View.VISIBLE);
                    loadProgress.setProgress(newProgress);
                }
            }
        });
        twebView.loadUrl(url);    //加载url
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
