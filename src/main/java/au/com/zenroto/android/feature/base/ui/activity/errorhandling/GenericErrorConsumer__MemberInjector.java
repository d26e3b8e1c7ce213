/*
 * Sets the consumer's errorResolver from the scope. No other field of the consumer is injected
 * here.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "PMD"})
public final class GenericErrorConsumer__MemberInjector implements MemberInjector<GenericErrorConsumer> {

    @Override
    public void inject(GenericErrorConsumer target, Scope scope) {
        target.errorResolver = scope.getInstance(ErrorResolver.class);
    }
}
