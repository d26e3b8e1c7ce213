/*
 * Declares the chained setters for the Epoxy header model AccountHeaderModel_. They set its login
 * flag, title, subtitles and notification-preferences flag, and pass in the navigation helper,
 * context, activity and callbacks it uses. Every method returns the builder, so calls can be
 * chained inside a controller's build pass.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AccountHeaderModelBuilder {
  /**
   * Epoxy reduces each id overload to one long id. That id must differ from the ids of other
   * models in the same build, so the list can diff items and reuse their views.
   */
  AccountHeaderModelBuilder id(long id);

  AccountHeaderModelBuilder id(long id1, long id2);

  AccountHeaderModelBuilder id(CharSequence key);

  AccountHeaderModelBuilder id(CharSequence key, long id);

  AccountHeaderModelBuilder id(CharSequence key, CharSequence... otherIds);

  AccountHeaderModelBuilder id(Number... ids);

  AccountHeaderModelBuilder layout(int layoutRes);

  /**
   * The bind and unbind listeners receive the concrete model and its AccountHeaderModelHolder, so
   * they can reach the holder's views directly.
   */
  AccountHeaderModelBuilder onBind(
      OnModelBoundListener<AccountHeaderModel_, AccountHeaderModel.AccountHeaderModelHolder> listener);

  AccountHeaderModelBuilder onUnbind(
      OnModelUnboundListener<AccountHeaderModel_, AccountHeaderModel.AccountHeaderModelHolder> listener);

  AccountHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountHeaderModel_, AccountHeaderModel.AccountHeaderModelHolder> listener);

  AccountHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountHeaderModel_, AccountHeaderModel.AccountHeaderModelHolder> listener);

  /**
   * This only matters when the list uses a grid layout, where the callback decides how many
   * columns the header spans.
   */
  AccountHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AccountHeaderModelBuilder loggedIn(boolean showLogin);

  AccountHeaderModelBuilder title(String title);

  AccountHeaderModelBuilder subtitle(String profileName);

  AccountHeaderModelBuilder mpbSubtitle(String message);

  AccountHeaderModelBuilder displayNotificationPrefs(boolean displayNotificationPrefs);

  AccountHeaderModelBuilder navigationHelper(INavigationHelper navigationHelper);

  AccountHeaderModelBuilder context(Context context);

  AccountHeaderModelBuilder activity(Activity activity);

  AccountHeaderModelBuilder analyticsTrackCallback(AnalyticsTrackCallback analyticsTrackCallback);

  AccountHeaderModelBuilder addressBookCallback(AddressBookCallback addressBookCallback);
}
