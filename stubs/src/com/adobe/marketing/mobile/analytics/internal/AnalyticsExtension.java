// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The AnalyticsExtension extension, which does nothing here.
package com.adobe.marketing.mobile.analytics.internal;

import com.adobe.marketing.mobile.Extension;

public class AnalyticsExtension extends Extension {
}
