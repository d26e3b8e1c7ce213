/*
 * Sets the adapter's branchLocationManager field from the scope.
 */
package au.com.zenroto.android.feature.track.ui.view.adapter;

import au.com.zenroto.android.feature.postcode.data.BranchLocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostCodesTextViewAdapter__MemberInjector implements MemberInjector<PostCodesTextViewAdapter> {
  @Override
  public void inject(PostCodesTextViewAdapter target, Scope scope) {
    // The field is assigned directly, so it needs at least package access for this assignment to
    // compile.
    target.branchLocationManager = scope.getInstance(BranchLocationManager.class);
  }
}
