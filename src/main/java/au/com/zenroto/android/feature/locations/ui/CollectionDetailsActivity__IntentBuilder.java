/*
 * Builds the Intent that opens CollectionDetailsActivity as a staged, type-checked chain.
 * getInitialState starts at InitialState, whose only setter takes consignmentOrArticleId. That
 * setter returns AfterSettingConsignmentOrArticleId, whose isMulti returns the ResolvedAllSet,
 * where workCenterId and the base activity's optional extras can be set. Both required extras
 * therefore cannot be skipped or reordered without a compile error, which matches the binder that
 * throws when either one is missing.
 */
package au.com.zenroto.android.feature.locations.ui;

public class CollectionDetailsActivity__IntentBuilder {

  public static InitialState getInitialState(android.content.Context context) {
    // The activity class is looked up from its fully qualified name string, so renaming or moving
    // the class requires updating this string.
    android.content.Intent intent = new android.content.Intent(context, dart.henson.ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity"));
    dart.henson.Bundler __dartBundler = dart.henson.Bundler.create();
    // The same bundler is shared by every stage, so values put earlier in the chain are still
    // present at the final state.
    return new InitialState(__dartBundler, new ResolvedAllSet(__dartBundler, intent));
  }

  /**
   * Lets another builder continue into this chain: it wraps that builder's bundler and final state
   * in a RequiredSequence, so the caller must still supply both required extras.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(dart.henson.Bundler bundler, ALL_SET allSet) {
    return new RequiredSequence<ALL_SET>(bundler, allSet);
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>workCenterId</strong> on the extra <strong>workCenterId</strong>
     */
    @SuppressWarnings("unchecked")
    public SELF workCenterId(String value) {
      this.bundler.put("workCenterId", value);
      return (SELF) this;
    }

  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends dart.henson.RequiredStateSequence<ALL_SET> {

    public RequiredSequence(dart.henson.Bundler bundler, dart.henson.State state) {
      super(bundler, state);
    }

    /**
     * First required extra, <strong>consignmentOrArticleId</strong>; isMulti must follow.
     */
    public AfterSettingConsignmentOrArticleId<ALL_SET> consignmentOrArticleId(String value) {
      this.bundler.put("consignmentOrArticleId", value);
      return new AfterSettingConsignmentOrArticleId<ALL_SET>(this.bundler, this.allRequiredSetState);
    }

  }

  public static class AfterSettingConsignmentOrArticleId<ALL_SET extends AllSet> extends dart.henson.RequiredStateSequence<ALL_SET> {

    public AfterSettingConsignmentOrArticleId(dart.henson.Bundler bundler, dart.henson.State state) {
      super(bundler, state);
    }

    /**
     * Last required extra, <strong>isMulti</strong>; the optional extras can be set after it.
     */
    public ALL_SET isMulti(boolean value) {
      this.bundler.put("isMulti", value);
      return this.allRequiredSetState;
    }

  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {

    public InitialState(dart.henson.Bundler bundler, dart.henson.State state) {
      super(bundler, state);
    }

  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

  }
}
