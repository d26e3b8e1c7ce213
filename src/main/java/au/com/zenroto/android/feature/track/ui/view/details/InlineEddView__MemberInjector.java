/*
 * Fills six fields on an existing InlineEddView from the given scope: a postcode adapter, an
 * InputMethodManager, an async loading transformer provider, a LifecycleOwner, a TrackEddManager
 * and a WebBrowserLauncher.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import au.com.zenroto.android.feature.base.ui.activity.rxjava.AsyncLoadingTransformerProvider;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.track.data.TrackEddManager;
import au.com.zenroto.android.feature.track.ui.view.adapter.PostCodesTextViewAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InlineEddView__MemberInjector implements MemberInjector<InlineEddView> {
  @Override
  public void inject(InlineEddView target, Scope scope) {
    // If the scope resolves this through PostCodesTextViewAdapter__Factory, the adapter arrives
    // with its own branchLocationManager already injected.
    target.postCodesTextViewAdapter = scope.getInstance(PostCodesTextViewAdapter.class);
    target.inputMethodManager = scope.getInstance(InputMethodManager.class);
    target.transformerProvider = scope.getInstance(AsyncLoadingTransformerProvider.class);
    // The LifecycleOwner comes from the scope, so this view needs a scope that binds one, such as
    // a scope tied to a screen.
    target.lifecycleOwner = scope.getInstance(LifecycleOwner.class);
    target.trackEddManager = scope.getInstance(TrackEddManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
