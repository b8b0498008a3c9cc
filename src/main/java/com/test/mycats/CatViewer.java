/*
 * Shows one breed: the starting intent's name extra becomes the title, and its URL extra is loaded
 * into the web view once, when the activity is created.
 */
package com.test.mycats;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CatViewer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById calls below find no views.
        setContentView(R.layout.activity_cat_viewer);

        TextView catTitle = findViewById(R.id.catTitle);
        WebView catWebView = findViewById(R.id.catWebView);

        catTitle.setText(getIntent().getStringExtra("CAT_NAME_KEY"));
        // A WebViewClient keeps the page and its redirects in this view rather than a browser.
        catWebView.setWebViewClient(new WebViewClient());
        catWebView.loadUrl(getIntent().getStringExtra("CAT_URL_KEY"));
    }
}
