/*
 * Injects a CollectionDelegationFlow from a scope: the Application, the
 * CollectionDelegationDetails and a named String. initFlow() runs only after all three fields are
 * set.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationFlow__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow> {

  @Override
  public void inject(au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow target, Scope scope) {
    target.context = scope.getInstance(android.app.Application.class);
    target.collectionDelegationDetails = scope.getInstance(au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails.class);
    // This lookup is keyed by both type and name, so an unnamed String binding in the scope does
    // not satisfy it.
    target.sourceTrack = scope.getInstance(java.lang.String.class, "au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationSourceTrack");
    target.initFlow();
  }

}
