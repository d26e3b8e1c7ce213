/*
 * Gives one static entry point per navigable activity, each returning the starting state of that
 * activity's intent builder for the given context. Callers then set extras on the returned state,
 * and its type limits them to that activity's own extras. The navigator keeps no state and only
 * delegates. For BaseActivity the starting state already counts as all required extras set, so
 * sourceTrack is optional and can be applied straight away.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.ui.EducationActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.pobox.ui.PoBoxDetailActivity__IntentBuilder;

public class HensonNavigator {
  /**
   * Each call yields a new Intent aimed at BaseActivity and an empty Bundler; the class is found
   * by its full name given as text, so a rename or move of BaseActivity must be mirrored in that
   * string.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
      return BaseActivity__IntentBuilder.getInitialState(context);
    }

  /**
   * Like the BaseActivity entry, this only delegates; which extras are required is decided by
   * CancelMenuWebBrowserActivity__IntentBuilder.
   */
  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(Context context) {
      return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
    }

  public static EducationActivity__IntentBuilder.InitialState gotoEducationActivity(Context context) {
      return EducationActivity__IntentBuilder.getInitialState(context);
    }

  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(Context context) {
      return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
    }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(Context context) {
      return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
    }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(Context context) {
      return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
    }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
      return MyAccountActivity__IntentBuilder.getInitialState(context);
    }

  /**
   * Same delegation; the navigation activity's builder comes from the navigation subpackage rather
   * than this one.
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(Context context) {
      return NavigationActivity__IntentBuilder.getInitialState(context);
    }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(Context context) {
      return PersonalAddressActivity__IntentBuilder.getInitialState(context);
    }

  public static PoBoxDetailActivity__IntentBuilder.InitialState gotoPoBoxDetailActivity(Context context) {
      return PoBoxDetailActivity__IntentBuilder.getInitialState(context);
    }

  /**
   * Distinct from the cancel-menu entry above: each browser activity has its own builder, states
   * and extras.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(Context context) {
      return WebBrowserActivity__IntentBuilder.getInitialState(context);
    }
}
