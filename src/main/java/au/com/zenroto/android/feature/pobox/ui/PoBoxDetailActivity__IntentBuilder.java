package au.com.zenroto.android.feature.pobox.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class PoBoxDetailActivity__IntentBuilder {

    /**
     * Creates the initial state for the step by step builder to create an intent for Henson navigation.
     */
    public static InitialState getInitialState(Context context) {
        // The class is found by its fully qualified name at runtime, so renaming or moving
        // PoBoxDetailActivity breaks this lookup rather than the build.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.pobox.ui.PoBoxDetailActivity"));
        Bundler bundler = Bundler.create();
        // The starting state is already all-set; no required step comes between the initial state
        // and the intent.
        State state = new ResolvedAllSet(bundler, intent);
        return new InitialState(bundler, state);
    }

    /**
     * Creates the required sequence that leads to the given all-set state.
     */
    public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSetState) {
        // Only wraps the given all-set state with the shared bundler; no values are added.
        return new RequiredSequence<>(bundler, allSetState);
    }

    /**
     * Exposes the starting point for the step by step builder.
     */
    public static class InitialState extends RequiredSequence<ResolvedAllSet> {
        public InitialState(Bundler bundler, State state) {
            super(bundler, state);
        }
    }

    /**
     * Sequence of required states leading to the all-set state.
     */
    public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
        public RequiredSequence(Bundler bundler, State intentBuilder) {
            super(bundler, intentBuilder);
        }
    }

    /**
     * State reached once all required arguments are set.
     */
    public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
        public AllSet(Bundler bundler, Intent intent) {
            // SELF is passed on to the base activity's all-set state, so the concrete subclass
            // type carries through the base class.
            super(bundler, intent);
        }

    }

    /**
     * Concrete all-set state that makes the intent available to the caller.
     */
    public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

}
