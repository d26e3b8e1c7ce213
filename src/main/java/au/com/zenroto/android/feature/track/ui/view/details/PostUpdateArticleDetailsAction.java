/*
 * Wraps a ConsignmentFragment as a Kotlin no-argument function. When invoked, it reads the
 * fragment's current consignmentArticleId and login state and passes both to
 * postUpdateArticleDetails.
 */
package au.com.zenroto.android.feature.track.ui.view.details;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


// Launches the article details update in the fragment's lifecycle scope.
public final class PostUpdateArticleDetailsAction implements Function0 {
   public final ConsignmentFragment fragment;

   public PostUpdateArticleDetailsAction(ConsignmentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ConsignmentFragment consignmentFragment = this.fragment;
      // Both values are read when the action runs, not when it is created, so a login or id change
      // in between is picked up.
      String id = consignmentFragment.consignmentArticleId;
      boolean loggedIn = consignmentFragment.getCredentialStore().isLoggedIn();
      consignmentFragment.postUpdateArticleDetails(id, loggedIn);
      // Function0 must return a value, and Unit.INSTANCE stands for no result.
      return Unit.INSTANCE;
   }
}
