/*
 * Fills the api and gson fields of an AuthorityToLeaveManager by looking up PostAPI and Gson in
 * the given scope. The factory calls it only after construction, so both fields are null while the
 * constructor runs.
 */
package au.com.zenroto.android.feature.atl.service;

public final class AuthorityToLeaveManager__MemberInjector implements toothpick.MemberInjector<au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager> {
  @Override public void inject(au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager target, toothpick.Scope scope) {
    ((au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager) target).api = (au.com.zenroto.android.feature.base.net.service.PostAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    ((au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager) target).gson = (com.google.gson.Gson) scope.getInstance(com.google.gson.Gson.class);
  }
}
