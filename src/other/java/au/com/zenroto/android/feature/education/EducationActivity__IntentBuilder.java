package au.com.zenroto.android.feature.education;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Builds the launch Intent in typed steps: the required education type first, then the base
 * activity's steps, ending in ResolvedAllSet.
 */
public class EducationActivity__IntentBuilder {
    
    
    
    /**
     * Closes the self-type so chained calls return ResolvedAllSet.
     */
    public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

        public ResolvedAllSet(final Bundler bundler, final Intent intent) {
            super(bundler, intent);
        }

    }
    
    
    
    public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {

        public AllSet(final Bundler bundler, final Intent intent) {
            super(bundler, intent);
        }

    }
    
    
    
    public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {

        public RequiredSequence(final Bundler bundler, final State state) {
            super(bundler, state);
        }

        /**
         * Sets the required field {@link EducationActivityNavigationModel#type}
         * to continue the type safe Intent generation.
         */
        public final ALL_SET withEducationType(final EducationType value) {
            final Bundler bundler = this.bundler;
            // This key must match the one EducationActivityNavigationModel__ExtraBinder reads, or
            // binding throws IllegalStateException.
            bundler.put("educationType", value);
            return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, (AllSet) allRequiredSetState);
        }

    }
    
    
    
    /**
     * Entry point for creating a {@link Intent} for {@link EducationActivity}.
     * <p>
     * Start your journey by defining the route to your initialization.
     *
     * @return a state with the new route set, which defines the required arguments
     */
    public static EducationActivity__IntentBuilder.InitialState getInitialState(final Context context) {
        // The activity class is found by its name, so moving or renaming EducationActivity means
        // updating this string.
        final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.education.EducationActivity"));
        final Bundler bundler = Bundler.create();
        return new EducationActivity__IntentBuilder.InitialState(bundler, new ResolvedAllSet(bundler, intent));
    }
    
    /**
     * Wraps the given state in this activity's sequence of required extras.
     */
    public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(final Bundler bundler, final ALL_SET allSet) {
        return new RequiredSequence<ALL_SET>(bundler, allSet);
    }
    
    
    
    public static class InitialState extends RequiredSequence<ResolvedAllSet> {

        public InitialState(final Bundler bundler, final State state) {
            super(bundler, state);
        }

    }
    
}
