/*
 * Builds the Intent that launches the image screen as a chain of typed states. getInitialState
 * looks up the activity class by its fully qualified name and creates a fresh Bundler. It pairs
 * the Bundler with the new Intent in a ResolvedAllSet and wraps that in an InitialState, which is
 * a RequiredSequence targeting the all-set state. getNextState builds the same kind of sequence
 * over any AllSet subtype passed in, reusing the caller's Bundler.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Typed builder chain for VelveRixImageActivity intents. The ALL_SET and SELF generics make each
 * step return the concrete state, so chained calls keep the subclass type.
 */
public class VelveRixImageActivity__IntentBuilder {

    @SuppressWarnings("unchecked")
    public static VelveRixImageActivity__IntentBuilder.InitialState getInitialState(final Context context) {
        // The class is named by string rather than referenced, so renaming or moving the activity
        // must be mirrored in this literal.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.authtoleave.image.VelveRixImageActivity"));
        // The same Bundler instance is passed to both the sequence and the all-set state.
        Bundler bundler = Bundler.create();
        return new VelveRixImageActivity__IntentBuilder.InitialState(bundler, new VelveRixImageActivity__IntentBuilder.ResolvedAllSet(bundler, intent));
    }

    public static <ALL_SET extends VelveRixImageActivity__IntentBuilder.AllSet>
    VelveRixImageActivity__IntentBuilder.RequiredSequence<ALL_SET> getNextState(
            final Bundler bundler, final ALL_SET previousState) {
        return new VelveRixImageActivity__IntentBuilder.RequiredSequence<ALL_SET>(bundler, previousState);
    }

    /**
     * Adds no members, so everything it offers comes from BaseActivity__IntentBuilder.AllSet.
     */
    public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
        public AllSet(final Bundler bundler, final Intent intent) {
            super(bundler, intent);
        }

    }

    /**
     * Adds nothing beyond RequiredStateSequence and only narrows which all-set type it leads to.
     */
    public static class RequiredSequence<ALL_SET extends VelveRixImageActivity__IntentBuilder.AllSet>
            extends RequiredStateSequence<ALL_SET> {
        public RequiredSequence(final Bundler bundler, final State allSet) {
            super(bundler, allSet);
        }

    }

    public static class ResolvedAllSet extends VelveRixImageActivity__IntentBuilder.AllSet<VelveRixImageActivity__IntentBuilder.ResolvedAllSet> {
        public ResolvedAllSet(final Bundler bundler, final Intent intent) {
            super(bundler, intent);
        }

    }

    public static class InitialState extends VelveRixImageActivity__IntentBuilder.RequiredSequence<VelveRixImageActivity__IntentBuilder.ResolvedAllSet> {
        public InitialState(final Bundler bundler, final State allSet) {
            super(bundler, allSet);
        }

    }

}
