/*
 * Fills six fields of an InlineEddView from one scope: the post code adapter, the keyboard
 * manager, the async transformer, the lifecycle owner, the delivery date manager and the browser
 * launcher.
 */
package au.com.zenroto.android.feature.track.view.details;

import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;

import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.track.service.TrackEddManager;
import au.com.zenroto.android.feature.track.view.adapter.PostCodesTextViewAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class InlineEddView__MemberInjector implements MemberInjector<InlineEddView> {
  @Override
  public void inject(InlineEddView target, Scope registry) {
    // The adapter's factory is unscoped, so this lookup builds a new adapter. That adapter's own
    // branchLocationManager is resolved from this same scope.
    target.postCodesTextViewAdapter = registry.getInstance(PostCodesTextViewAdapter.class);
    target.inputMethodManager = registry.getInstance(InputMethodManager.class);
    target.transformerProvider = registry.getInstance(AsyncLoadingTransformerProvider.class);
    // LifecycleOwner is an interface, so it resolves only if this scope or a parent binds it.
    target.lifecycleOwner = registry.getInstance(LifecycleOwner.class);
    target.trackEddManager = registry.getInstance(TrackEddManager.class);
    target.webBrowserLauncher = registry.getInstance(WebBrowserLauncher.class);
  }
}
