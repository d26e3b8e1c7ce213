/*
 * Fills the branchLocationManager field of a PostCodesTextViewAdapter from the given scope. Its
 * factory hands over the requesting scope, so the manager comes from that scope or one of its
 * parents.
 */
package au.com.zenroto.android.feature.track.view.adapter;

import au.com.zenroto.android.feature.postcode.service.BranchLocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PostCodesTextViewAdapter__MemberInjector implements MemberInjector<PostCodesTextViewAdapter> {
  @Override
  public void inject(PostCodesTextViewAdapter target, Scope registry) {
    target.branchLocationManager = registry.getInstance(BranchLocationManager.class);
  }
}
