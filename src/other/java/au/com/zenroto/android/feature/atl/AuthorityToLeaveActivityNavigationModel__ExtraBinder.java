/*
 * Copies Dart intent extras into an AuthorityToLeaveActivityNavigationModel. The base model's
 * extras are bound first, followed by the keys id, is_deep_link_flag, isRequested and
 * ap_notificatoin_name.
 */
package au.com.zenroto.android.feature.atl;

import dart.Dart;

public class AuthorityToLeaveActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder, final au.com.zenroto.android.feature.atl.AuthorityToLeaveActivityNavigationModel model, Object source) {
    au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, model, source);
    Object extra = null;
    extra = finder.getExtra(source, "id");
    // The 'id' extra is required. If it is absent, this throws IllegalStateException, and the
    // extras after it are never read.
    if (extra == null) throw new IllegalStateException("Required extra with key 'id' for field 'consignmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    model.consignmentId = (String) extra;
    extra = finder.getExtra(source, "is_deep_link_flag");
    // For the optional extras, an absent key leaves the model field at its existing value.
    if (extra != null) model.isDeepLink = (Boolean) extra;
    extra = finder.getExtra(source, "isRequested");
    if (extra != null) model.isRequested = (Boolean) extra;
    extra = finder.getExtra(source, "ap_notificatoin_name");
    if (extra != null) model.notificationName = (String) extra;
  }
}
