// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The LifecycleExtension extension, which does nothing here.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public class LifecycleExtension extends Extension {
}
