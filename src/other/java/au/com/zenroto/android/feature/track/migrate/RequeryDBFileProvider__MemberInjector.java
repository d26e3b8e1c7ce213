/*
 * Sets the provider's context field to the Application instance resolved from the scope that its
 * factory passes in.
 */
package au.com.zenroto.android.feature.track.migrate;

import android.app.Application;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RequeryDBFileProvider__MemberInjector implements MemberInjector<RequeryDBFileProvider> {

  @Override
  public void inject(RequeryDBFileProvider target, Scope scope) {
    target.context = scope.getInstance(Application.class);

  }
}
