/*
 * Fills the input method manager, local app config manager and credential store fields of an
 * ArticleDetailsView that the caller has already created and then passes to inject. All three come
 * from the scope passed in.
 */
package au.com.zenroto.android.feature.track.view.details;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ArticleDetailsView__MemberInjector implements MemberInjector<ArticleDetailsView> {
  @Override
  public void inject(ArticleDetailsView target, Scope registry) {
    target.inputManager = registry.getInstance(InputMethodManager.class);
    target.appConfigManager = registry.getInstance(ILocalAppConfigManager.class);
    target.credentialStore = registry.getInstance(APCredentialStore.class);
  }
}
