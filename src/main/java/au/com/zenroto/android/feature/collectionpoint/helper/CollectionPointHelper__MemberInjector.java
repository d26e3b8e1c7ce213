/*
 * Sets CollectionPointHelper's context field from the scope's Context binding, with no init call
 * afterwards.
 */
package au.com.zenroto.android.feature.collectionpoint.helper;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for CollectionPointHelper
public final class CollectionPointHelper__MemberInjector implements MemberInjector<CollectionPointHelper> {
  @Override 
  public void inject(CollectionPointHelper target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }
}
