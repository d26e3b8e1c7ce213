/*
 * Copies intent extras into an AuthenticationActivityNavigationModel. The base binder fills the
 * inherited fields first. Then seven keys are read one by one from the source through the Dart
 * finder and cast to each field's type.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class AuthenticationActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, AuthenticationActivityNavigationModel target, Object source) {
    // Runs before the keys below, so the inherited fields are bound first.
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "isSignUp");
    // A missing or null extra leaves the field as it was. For example, an intent with only
    // isSignUp=true sets isSignUp and leaves email untouched.
    if (null != value) {
      // An extra of another type throws ClassCastException here.
      target.isSignUp = (Boolean) value;
    }
    value = finder.getExtra(source, "reLogin");
    if (null != value) {
      target.reLogin = (Boolean) value;
    }
    value = finder.getExtra(source, "data");
    if (null != value) {
      target.data = (android.os.Parcelable) value;
    }
    value = finder.getExtra(source, "ApiType");
    if (null != value) {
      target.apiType = (java.io.Serializable) value;
    }
    value = finder.getExtra(source, "regClaims");
    if (null != value) {
      target.regClaims = (au.com.zenroto.android.feature.onereg.registration.model.RegClaims) value;
    }
    value = finder.getExtra(source, "email");
    if (null != value) {
      target.email = (java.lang.String) value;
    }
    value = finder.getExtra(source, "nextDestinationDeeplink");
    if (null != value) {
      target.nextDestinationDeeplink = (java.lang.String) value;
    }
  }
}
