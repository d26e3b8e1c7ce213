/*
 * Fills the database provider's context field with the Context bound in the given scope; the
 * factory passes the root scope.
 */
package au.com.zenroto.android.feature.base.data.database;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APDatabaseProvider__MemberInjector implements MemberInjector<APDatabaseProvider> {
  @Override public void inject(APDatabaseProvider target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
  }
}
