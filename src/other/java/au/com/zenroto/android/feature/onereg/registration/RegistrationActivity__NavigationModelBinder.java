/*
 * Attaches a RegistrationActivityNavigationModel to a RegistrationActivity and passes it on to the
 * base activity binder. assign takes a model from the caller, while bind builds one from the
 * activity's intent extras.
 */
package au.com.zenroto.android.feature.onereg.registration;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class RegistrationActivity__NavigationModelBinder {
  public static void assign(RegistrationActivity target,
      RegistrationActivityNavigationModel navigationModel) {
    target.registrationActivityNavigationModel = navigationModel;
    // The model is stored on the target before the base binder receives it.
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, RegistrationActivity target) {
    // A new model is created and stored on the target inside the call and then filled from the
    // activity's extras, so the base binder below receives the populated model.
    RegistrationActivityNavigationModel__ExtraBinder.bind(finder, target.registrationActivityNavigationModel = new RegistrationActivityNavigationModel(), target);
    BaseActivity__NavigationModelBinder.assign(target, target.registrationActivityNavigationModel);
  }
}
