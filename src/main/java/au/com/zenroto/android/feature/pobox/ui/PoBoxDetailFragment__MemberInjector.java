package au.com.zenroto.android.feature.pobox.ui;

import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.pobox.data.POBoxManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector class used by Toothpick to inject members into instances of {@link
 * au.com.zenroto.android.feature.pobox.ui.PoBoxDetailFragment}.
 * This injector injects members in this class and its super classes.
 * Members are injected in order, that is, first all members of the super class then the ones
 * from the underlying class.
 */
public final class PoBoxDetailFragment__MemberInjector implements MemberInjector<PoBoxDetailFragment> {

  private MemberInjector<BaseFragment> superMemberInjector =
      new BaseFragment__MemberInjector();

  @Override
  public void inject(PoBoxDetailFragment target, Scope scope) {
    // Superclass fields are set first, then this class's own. If this step throws, none of the
    // three fields below is assigned.
    superMemberInjector.inject(target, scope);
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
    // POBoxManager's factory targets the root scope and reports a singleton, so fragments share
    // one manager instead of each getting a new one.
    target.poBoxManager = scope.getInstance(POBoxManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }

}
