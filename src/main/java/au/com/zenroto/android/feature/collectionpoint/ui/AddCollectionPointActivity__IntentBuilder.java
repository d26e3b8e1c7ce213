/*
 * Builds an Intent for AddCollectionPointActivity with Dart Henson as a typed chain of states.
 * getInitialState creates the Intent and a shared Bundler, and the RequiredSequence step demands a
 * filter. Only after that does the caller reach an AllSet that holds the optional setters. Every
 * step writes into the same Bundler. withFilter passes through
 * BaseActivity__IntentBuilder.getNextState, so the base activity's steps join the chain. The key
 * strings match those read by AddCollectionPointActivityNavigationModel__ExtraBinder.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class AddCollectionPointActivity__IntentBuilder {
    public static InitialState getInitialState(Context context) {
        // The activity class is looked up by its name at run time rather than through a class
        // literal.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointActivity"));
        Bundler bundler = Bundler.create();
        // The ResolvedAllSet is created up front with the same Bundler and Intent. It is carried
        // as the state to return once the required extras are set.
        return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
    }

    public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
        return new RequiredSequence<ALL_SET>(bundler, allSet);
    }

    public static class InitialState extends RequiredSequence<ResolvedAllSet> {
        public InitialState(Bundler bundler, State state) {
            super(bundler, state);
        }
    }

    public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
        public RequiredSequence(Bundler bundler, State state) {
            super(bundler, state);
        }

        public final ALL_SET withFilter(String filter) {
            Bundler bundler = this.bundler;
            {
                bundler.put("filter", filter);
                // After the filter is stored, control passes to the base builder's next state,
                // with the same Bundler and the final AllSet.
                return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, (AllSet) allRequiredSetState);
            }
        }

        /**
         * Fluent form of {@link #withFilter(String)}, as the Henson builders offer it.
         */
        public final ALL_SET filter(String filter) {
            return withFilter(filter);
        }
    }

    /**
     * SELF is the concrete subclass, so each setter returns the caller's own type and calls can
     * chain. For example, fixedCollectionPoint(p).showUpButton(true) stays a ResolvedAllSet.
     */
    public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }

        @SuppressWarnings("unchecked")
        public SELF fixedCollectionPoint(au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint value) {
            this.bundler.put("fixedCollectionPoint", value);
            return (SELF) this;
        }

        @SuppressWarnings("unchecked")
        public SELF showUpButton(boolean value) {
            this.bundler.put("showUpButton", value);
            return (SELF) this;
        }

        @SuppressWarnings("unchecked")
        public SELF showCancelOption(boolean value) {
            this.bundler.put("showCancelOption", value);
            return (SELF) this;
        }

        @SuppressWarnings("unchecked")
        public SELF leprechauneProviderClass(String value) {
            this.bundler.put("leprechauneProviderClass", value);
            return (SELF) this;
        }

        @SuppressWarnings("unchecked")
        public SELF onCollectionPointUpdatedListenerClass(String value) {
            this.bundler.put("onCollectionPointUpdatedListenerClass", value);
            return (SELF) this;
        }

        @SuppressWarnings("unchecked")
        public SELF isFromRedirect(boolean value) {
            this.bundler.put("isFromRedirect", value);
            return (SELF) this;
        }
    }

    public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

}
