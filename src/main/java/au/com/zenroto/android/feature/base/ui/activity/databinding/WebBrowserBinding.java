/*
 * Wraps the web_browser layout, whose only view is a WebView, so callers reach it through typed
 * fields instead of looking it up by id. inflate builds the view and passes it to bind, and bind
 * puts that one view into the binding.
 */
package au.com.zenroto.android.feature.base.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WebBrowserBinding implements ViewBinding {
    /**
     * When the binding comes from bind or inflate, this holds the same WebView object as
     * secondaryWebView.
     */
    @NonNull
    public final WebView rootWebView;
    @NonNull
    public final WebView secondaryWebView;

    public WebBrowserBinding(@NonNull WebView rootWebView, @NonNull WebView secondaryWebView) {
        this.rootWebView = rootWebView;
        this.secondaryWebView = secondaryWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootWebView;
    }

    @NonNull
    public static WebBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without being attached, so the parent still supplies layout
        // parameters and the flag below decides attachment. A true flag needs a non-null parent.
        View root = inflater.inflate(au.com.zenroto.android.R.layout.web_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout's root is the web view itself (id secondaryWebView), so both fields hold it.
     */
    @NonNull
    public static WebBrowserBinding bind(@NonNull View rootView) {
        // A root that is not a WebView fails here with a ClassCastException.
        WebView webView = (WebView) rootView;
        return new WebBrowserBinding(webView, webView);
    }
}
