/*
 * Builds the Intent for FindLocationDetailsActivity. This activity has no required extras, so
 * getInitialState goes straight to an InitialState, which is a ResolvedAllSet. From there,
 * locationPoint, workCentreId and the base activity's extras may be set in any order or left out.
 */
package au.com.zenroto.android.feature.locations.ui;

public class FindLocationDetailsActivity__IntentBuilder {

  public static InitialState getInitialState(android.content.Context context) {
    android.content.Intent intent = new android.content.Intent(context, dart.henson.ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity"));
    dart.henson.Bundler __dartBundler = dart.henson.Bundler.create();
    return new InitialState(__dartBundler, intent);
  }

  /**
   * Defers to the base activity's builder, since this activity adds no required step. The cast
   * hands back the caller's own state type.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(dart.henson.Bundler bundler, ALL_SET allSet) {
    return (ALL_SET) au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

    public SELF locationPoint(au.com.zenroto.android.feature.locations.model.LocationPoint value) {
      this.bundler.put("locationPoint", value);
      // Returns this typed as SELF, so chained calls keep the concrete ResolvedAllSet type.
      return (SELF) this;
    }

    public SELF workCentreId(String value) {
      this.bundler.put("workCentreId", value);
      return (SELF) this;
    }

  }

  public static class InitialState extends ResolvedAllSet {

    public InitialState(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

  }
}
