/*
 * Builds the launch Intent for AddCollectionPointActivity as a typed chain. getInitialState
 * creates the Intent and a Bundler and returns a sequence whose only step is setFilter. setFilter
 * then passes control to the base activity's intent builder, so base-class steps follow. Required
 * extras cannot be skipped, because each step returns the type of the next one.
 */
package au.com.zenroto.android.feature.collectionpoint;

import android.content.Context;
import android.content.Intent;

import dart.henson.Bundler;
import dart.henson.State;

public class AddCollectionPointActivity__IntentBuilder  {

  public static InitialState getInitialState(Context context) {
    // The target class is looked up by name at run time rather than by class literal.
    final Intent intent = new Intent(context,
        dart.henson.ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity"));
    final Bundler bundler = Bundler.create();
    // The InitialState and the ResolvedAllSet share one bundler, so values given during the
    // required steps reach the final state.
    return new InitialState(bundler, new ResolvedAllSet(bundler,intent));
  }

  /**
   * This lets a subclass builder reuse this class's required setFilter step with its own AllSet
   * type.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET resolvedAllSet) {
    return new RequiredSequence(bundler, resolvedAllSet);
  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends dart.henson.RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, dart.henson.State state) {
      super(bundler, state);
    }

    public final ALL_SET setFilter(java.lang.String filter) {
      final Bundler setFilterBundler = this.bundler;
      // The key "filter" must match the required key read by the navigation-model extra binder.
      setFilterBundler.d("filter", filter);
      // Control continues into the base activity's intent builder with the same bundler, so its
      // steps add to the same set of extras.
      return (ALL_SET) au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.getNextState(setFilterBundler, (AllSet) this.allRequiredSetState);
    }

  }


  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler bundler,android.content.Intent intent) { super(bundler, intent); }

  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(Bundler bundler,android.content.Intent intent) { super(bundler, intent); }

  }

}
