/*
 * Copies two intent extras from source into a BaseActivityNavigationModel. A missing extra is
 * skipped, so that field keeps whatever the model already held.
 */
package au.com.zenroto.android.feature.base.activity;

import dart.Dart;

public class BaseActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, BaseActivityNavigationModel target, Object source) {
    Object sourceTrackRaw2 = finder.getExtra(source, "sourceTrack");
    if (sourceTrackRaw2 != null) target.sourceTrack = (String)sourceTrackRaw2;

    Object deeplinkRaw3 = finder.getExtra(source, "deep_link_uri");
    if (deeplinkRaw3 != null) target.deeplink = (String)deeplinkRaw3;

  }

}
