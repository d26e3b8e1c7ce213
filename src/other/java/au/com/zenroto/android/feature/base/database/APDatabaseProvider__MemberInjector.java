/*
 * Sets the context field of an already constructed APDatabaseProvider to the Context bound in the
 * given scope.
 */
package au.com.zenroto.android.feature.base.database;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APDatabaseProvider__MemberInjector
    implements MemberInjector<APDatabaseProvider>
{
  @Override
  public void inject(APDatabaseProvider target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }
}
