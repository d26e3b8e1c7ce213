/*
 * Creates the credential store from the root scope's APSharedPreferences, which is passed to the
 * constructor. The flags keep one shared instance.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class CSSOCredentialStore__Factory implements Factory<CSSOCredentialStore> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public CSSOCredentialStore createInstance(Scope scope) {
    // The dependency is resolved before construction, so a missing APSharedPreferences binding
    // fails before any store exists.
    au.com.zenroto.android.feature.base.data.sharedprefs.APSharedPreferences apSharedPreferences = getTargetScope(scope).getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.APSharedPreferences.class);
    return new CSSOCredentialStore(apSharedPreferences);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
