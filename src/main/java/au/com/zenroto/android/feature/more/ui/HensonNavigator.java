/*
 * Gathers one static entry point per activity, so callers can start building a launch intent from
 * a Context without touching each activity's builder class. Every method forwards the Context to
 * the matching builder's getInitialState and returns that builder's InitialState, the first step
 * of its chain. The methods share no state and can be called in any order.
 */
package au.com.zenroto.android.feature.more.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity__IntentBuilder;
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity__IntentBuilder;
import au.com.zenroto.android.feature.info.ui.InformationActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity__IntentBuilder;
import au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.MakePaymentActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.PayBillActivity__IntentBuilder;
import au.com.zenroto.android.feature.paybill.ui.PaymentDetailsActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity__IntentBuilder;
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity__IntentBuilder;
import au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentActivity__IntentBuilder;

/**
 * Holds only static methods and no fields, so nothing is kept between calls.
 */
public class HensonNavigator {
  /**
   * The return type is the builder's InitialState, so the caller can only continue with the next
   * steps that builder defines for this activity.
   */
  public static VerifyDocumentActivity__IntentBuilder.InitialState gotoVerifyDocumentActivity(
      Context context) {
    return VerifyDocumentActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The details, hours and filter location screens each have their own entry. None of them takes
   * arguments beyond the Context at this first step.
   */
  public static FindLocationDetailsActivity__IntentBuilder.InitialState gotoFindLocationDetailsActivity(
      Context context) {
    return FindLocationDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationAndHoursActivity__IntentBuilder.InitialState gotoLocationAndHoursActivity(
      Context context) {
    return LocationAndHoursActivity__IntentBuilder.getInitialState(context);
  }

  public static FindPostcodeActivity__IntentBuilder.InitialState gotoFindPostcodeActivity(
      Context context) {
    return FindPostcodeActivity__IntentBuilder.getInitialState(context);
  }

  public static PayBillActivity__IntentBuilder.InitialState gotoPayBillActivity(Context context) {
    return PayBillActivity__IntentBuilder.getInitialState(context);
  }

  public static MakePaymentActivity__IntentBuilder.InitialState gotoMakePaymentActivity(
      Context context) {
    return MakePaymentActivity__IntentBuilder.getInitialState(context);
  }

  public static PaymentDetailsActivity__IntentBuilder.InitialState gotoPaymentDetailsActivity(
      Context context) {
    return PaymentDetailsActivity__IntentBuilder.getInitialState(context);
  }

  public static PersonalAddressActivity__IntentBuilder.InitialState gotoPersonalAddressActivity(
      Context context) {
    return PersonalAddressActivity__IntentBuilder.getInitialState(context);
  }

  public static MyAccountActivity__IntentBuilder.InitialState gotoMyAccountActivity(Context context) {
    return MyAccountActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * Even the base activity has an entry, reached the same way as the concrete screens.
   */
  public static BaseActivity__IntentBuilder.InitialState gotoBaseActivity(Context context) {
    return BaseActivity__IntentBuilder.getInitialState(context);
  }

  public static ClusterMapItemActivity__IntentBuilder.InitialState gotoClusterMapItemActivity(
      Context context) {
    return ClusterMapItemActivity__IntentBuilder.getInitialState(context);
  }

  public static LocationPointFilterActivity__IntentBuilder.InitialState gotoLocationPointFilterActivity(
      Context context) {
    return LocationPointFilterActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * For this screen, getInitialState looks up MoreListActivity by class name at runtime, creates a
   * new Intent for it with the given Context and pairs it with a fresh Bundler. Each call
   * therefore yields an independent state, and two states never share extras.
   */
  public static MoreListActivity__IntentBuilder.InitialState gotoMoreListActivity(Context context) {
    return MoreListActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * The plain and cancel-menu web browser activities have separate builders, so the caller picks
   * the screen by choosing which of these two methods to call.
   */
  public static WebBrowserActivity__IntentBuilder.InitialState gotoWebBrowserActivity(
      Context context) {
    return WebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static CancelMenuWebBrowserActivity__IntentBuilder.InitialState gotoCancelMenuWebBrowserActivity(
      Context context) {
    return CancelMenuWebBrowserActivity__IntentBuilder.getInitialState(context);
  }

  public static InformationActivity__IntentBuilder.InitialState gotoInformationActivity(
      Context context) {
    return InformationActivity__IntentBuilder.getInitialState(context);
  }

  /**
   * NavigationActivity's builder is also the one the more-list builder extends and delegates
   * getNextState to.
   */
  public static NavigationActivity__IntentBuilder.InitialState gotoNavigationActivity(
      Context context) {
    return NavigationActivity__IntentBuilder.getInitialState(context);
  }
}
