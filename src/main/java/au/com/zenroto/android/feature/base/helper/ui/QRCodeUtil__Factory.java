/*
 * Builds the QRCodeUtil singleton in the root scope and hands its constructor the Context bound in
 * that scope.
 */
package au.com.zenroto.android.feature.base.helper.ui;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class QRCodeUtil__Factory implements Factory<QRCodeUtil> {
  @Override
  public QRCodeUtil createInstance(Scope scope) {
    // The lookup goes through getTargetScope, so the Context must be bound in the root scope;
    // bindings made only in a child scope are not seen.
    Context parentContext = getTargetScope(scope).getInstance(Context.class);
    return
        new QRCodeUtil(parentContext)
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
