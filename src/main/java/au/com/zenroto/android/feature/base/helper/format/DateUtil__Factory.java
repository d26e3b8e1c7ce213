/*
 * Supplies DateUtil to Toothpick as a root-scope singleton, built with its no-argument constructor
 * and given no injected members.
 */
package au.com.zenroto.android.feature.base.helper.format;

import toothpick.Factory;
import toothpick.Scope;

public final class DateUtil__Factory implements Factory<DateUtil> {
  @Override
  public DateUtil createInstance(Scope scope) {
    return
        new DateUtil()
    ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With the root target scope, one DateUtil is shared rather than one per child scope.
    return true;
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
