package au.com.zenroto.android.feature.base.ui.activity.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only rootWebView is returned by getRoot; secondaryWebView is held alongside it and is never
 * exposed as the root view.
 */
public final class WebBrowserBinding implements ViewBinding {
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
}
