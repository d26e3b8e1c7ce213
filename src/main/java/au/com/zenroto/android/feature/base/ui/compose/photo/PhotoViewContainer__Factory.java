/*
 * Builds a PhotoViewContainer from four dependencies taken from the requesting scope: an image
 * download helper, a DateUtil, a BaseAnalyticsTracker and a CoroutineScope. All four are fetched
 * before the constructor runs, so a missing binding stops construction before any container
 * exists. Nothing here caches the result.
 */
package au.com.zenroto.android.feature.base.ui.compose.photo;

import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper;
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class PhotoViewContainer__Factory implements Factory<PhotoViewContainer> {
  @Override
  public PhotoViewContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ImageDownloadHelper imageDownloadHelper = (ImageDownloadHelper) targetScope.getInstance(ImageDownloadHelper.class);
    DateUtil dateUtil = (DateUtil) targetScope.getInstance(DateUtil.class);
    BaseAnalyticsTracker baseAnalyticsTracker = (BaseAnalyticsTracker) targetScope.getInstance(BaseAnalyticsTracker.class);
    // This asks for the unnamed CoroutineScope binding, whereas the top app bar factory asks for
    // the one named ViewModelCoroutineScope; the two are separate lookup keys and may give
    // different scopes.
    CoroutineScope coroutineScope = (CoroutineScope) targetScope.getInstance(CoroutineScope.class);
    return new PhotoViewContainer(imageDownloadHelper, dateUtil, baseAnalyticsTracker, coroutineScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
