/*
 * Fills the mapper's static applicationContext from the given Toothpick scope; because the field
 * is static, each inject call replaces the one context that every mapper instance shares.
 */
package au.com.zenroto.android.feature.track.helper;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentMilestoneColorMapper__MemberInjector implements MemberInjector<ConsignmentMilestoneColorMapper> {
  @Override public void inject(ConsignmentMilestoneColorMapper target, Scope scope) {
    ConsignmentMilestoneColorMapper.applicationContext= scope.getInstance(Context.class);
  }
}
