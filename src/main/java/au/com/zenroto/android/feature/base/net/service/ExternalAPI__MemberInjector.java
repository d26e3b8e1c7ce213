package au.com.zenroto.android.feature.base.net.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects an ExternalAPI by first filling its BaseAPI fields, then its signature verifier, then
 * building its HTTP client.
 */
public final class ExternalAPI__MemberInjector implements MemberInjector<ExternalAPI> {
  private MemberInjector<BaseAPI> superMemberInjector = new BaseAPI__MemberInjector();

  @Override
  public void inject(ExternalAPI target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.signatureVerifier = scope.getInstance(SignatureVerifier.class);
    // This runs last, so createHttpClient sees every injected field, including signatureVerifier.
    target.createHttpClient();
  }
}
