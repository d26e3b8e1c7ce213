/*
 * Connects an AuthorityToLeaveActivity to its navigation model. assign attaches a model that
 * already exists. bind creates a new model, fills it from intent extras found on the activity, and
 * then shares it with the BaseActivity binder.
 */
package au.com.zenroto.android.feature.atl;

import dart.Dart;

public class AuthorityToLeaveActivity__NavigationModelBinder {
  public static void assign(final au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity target, final au.com.zenroto.android.feature.atl.AuthorityToLeaveActivityNavigationModel model) {
    // The model is stored on the subclass field before the base binder receives the same object.
    target.authorityToLeaveAcitivtyNavigationModel = model;
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, model);
  }

  public static void bind(final Dart.Finder finder, final au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity target) {
    // The field is set before the extras are bound, so it already holds the new model if the
    // required 'id' extra is missing and the binder throws.
    au.com.zenroto.android.feature.atl.AuthorityToLeaveActivityNavigationModel model = target.authorityToLeaveAcitivtyNavigationModel = new au.com.zenroto.android.feature.atl.AuthorityToLeaveActivityNavigationModel();
    au.com.zenroto.android.feature.atl.AuthorityToLeaveActivityNavigationModel__ExtraBinder.bind(finder, model, target);
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, model);
  }
}
