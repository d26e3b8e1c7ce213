/*
 * Fills a DigitalIdResponseHelper's context field with the Context bound in the given Toothpick
 * scope; this is its only injected dependency.
 */
package au.com.zenroto.android.feature.ev.data;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdResponseHelper__MemberInjector implements MemberInjector<DigitalIdResponseHelper> {

  @Override
  public void inject(DigitalIdResponseHelper target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }
}
