// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The AssuranceExtension extension, which does nothing here.
package com.adobe.marketing.mobile.assurance.internal;

import com.adobe.marketing.mobile.Extension;

public class AssuranceExtension extends Extension {
}
