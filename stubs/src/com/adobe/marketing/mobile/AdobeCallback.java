// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A callback with one result.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {

  void call(T value);
}
