package au.com.zenroto.android.feature.base.net.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects a PostAPI by first filling its BaseAPI fields, then the auth headers interceptor,
 * app-config manager and authentication repository.
 */
public final class PostAPI__MemberInjector implements MemberInjector<PostAPI> {
  private MemberInjector<BaseAPI> superMemberInjector = new BaseAPI__MemberInjector();

  @Override
  public void inject(PostAPI target, Scope scope) {
    // The base fields go first, so BaseAPI members are set before the subclass members.
    superMemberInjector.inject(target, scope);
    target.auth0HeadersInterceptor = scope.getInstance(Auth0HeadersInterceptor.class);
    // This is the same interface BaseAPI__MemberInjector already asks for as appConfigManager;
    // here it is assigned to a second field on the PostAPI side.
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    target.authenticationRepository = scope.getInstance(au.com.zenroto.android.feature.auth0.data.AuthenticationRepository.class);
  }
}
