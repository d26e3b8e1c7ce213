/*
 * Builds the Intent that starts EducationActivity as a typed chain of states. getInitialState
 * creates the Intent and a Bundler, and both are carried through every later state. The
 * InitialState it returns exposes educationType, the one required extra. Calling educationType
 * stores the value in the Bundler and moves to the all-set state, which inherits the base
 * builder's AllSet methods.
 */
package au.com.zenroto.android.feature.education.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;
import au.com.zenroto.android.feature.education.model.EducationType;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class EducationActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The class is looked up by its fully qualified name at run time, so renaming or moving
    // EducationActivity breaks this lookup.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.education.ui.EducationActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET state) {
    return new RequiredSequence<ALL_SET>(bundler, state);
  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>>
      extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }


  public static class RequiredSequence<ALL_SET extends AllSet>
      extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State state) {
      super(bundler, state);
    }

    /**
     * REQUIRED: Configures the required 'type' extra
     */
    public final ALL_SET educationType(EducationType educationType) {
      Bundler bundler = this.bundler;
      bundler.put("educationType", educationType);
      // Passes the stored all-set state to the base builder's getNextState and casts the result
      // back to ALL_SET without a type check.
      return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, (AllSet) allRequiredSetState);
    }

  }

}
