/*
 * Fills fields on an ArticleDetailsView that already exists, taking an InputMethodManager, an
 * ILocalAppConfigManager and an APCredentialStore from the given scope. The view cannot use these
 * fields until inject has run.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ArticleDetailsView__MemberInjector implements MemberInjector<ArticleDetailsView> {
  @Override
  public void inject(ArticleDetailsView target, Scope scope) {
    // Each field is resolved in turn, so if a binding is missing, the fields earlier in the list
    // are already set.
    target.inputManager = scope.getInstance(InputMethodManager.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
  }
}
