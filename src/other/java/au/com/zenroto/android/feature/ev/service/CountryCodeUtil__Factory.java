package au.com.zenroto.android.feature.ev.service;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class CountryCodeUtil__Factory implements Factory<au.com.zenroto.android.feature.ev.service.CountryCodeUtil> {
  @Override public au.com.zenroto.android.feature.ev.service.CountryCodeUtil createInstance(Scope scope) {
    // The caller's scope is kept, so Context comes from the nearest scope that binds it.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    au.com.zenroto.android.feature.ev.service.CountryCodeUtil countryCodeUtil = new au.com.zenroto.android.feature.ev.service.CountryCodeUtil(context);
    // No member injection follows: the constructor's Context is the only dependency.
    return countryCodeUtil;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Not a singleton, so each request makes a new instance.
    return false;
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
    return false;
  }
}
