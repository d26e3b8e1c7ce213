/*
 * Toothpick factory that builds a CountryCodeUtil by taking an Android Context from the given
 * scope and passing it to the constructor.
 */
package au.com.zenroto.android.feature.deliveryaddress.util;

public final class CountryCodeUtil__Factory implements toothpick.Factory<au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil> {

  @Override
  public au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil createInstance(toothpick.Scope scope) {
    // The Context must be bound in this scope or one of its parents. Otherwise the lookup fails
    // and no instance is built.
    android.content.Context context = (android.content.Context) getTargetScope(scope).getInstance(android.content.Context.class);
    return new au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil(context);
  }

  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so none of these annotations is reported to Toothpick.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
