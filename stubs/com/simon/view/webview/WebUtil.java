// Stand-in for the com.simon web view helpers (private module, not served by any registry).
package com.simon.view.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

public class WebUtil {
    /** Shows an article's HTML in the web view, images and tables fitted to its width. */
    public static void setVocalconcerDetail(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img,video,table{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /** Opens the url in the browser. */
    public static void viewLink(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
        }
    }
}
