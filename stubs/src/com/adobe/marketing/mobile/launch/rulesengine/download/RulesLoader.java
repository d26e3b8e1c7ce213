// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Loads rules: there is no rules engine here, so a download yields no rules.
package com.adobe.marketing.mobile.launch.rulesengine.download;

import java.io.InputStream;
import java.util.Map;

public final class RulesLoader {

  /** Reads downloaded rules from url's response. */
  public RulesLoadResult extractRules(String url, InputStream stream, Map<String, String> metadata) {
    return new RulesLoadResult(null, RulesLoadResult.Reason.NO_DATA);
  }
}
