/*
 * Fills the only injected field of InLineEddDatabaseProvider by setting context to whatever
 * Context the given scope resolves.
 */
package au.com.zenroto.android.feature.track.data.database;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector class for {@link InLineEddDatabaseProvider} */
public final class InLineEddDatabaseProvider__MemberInjector implements MemberInjector<InLineEddDatabaseProvider> {

  @Override
  public void inject(InLineEddDatabaseProvider target, Scope scope) { 
    target.context = scope.getInstance(Context.class);
  }

}
