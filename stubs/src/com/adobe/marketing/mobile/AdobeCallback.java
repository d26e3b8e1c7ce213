// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A callback with one result.
package com.adobe.marketing.mobile;

/**
 * The app's classes override call, the decompiled dispatchers override a, the same method under
 * its minified name: each implementation overrides one of the two, and either name calls it.
 */
public interface AdobeCallback<T> {

  default void call(T value) {
    a(value);
  }

  default void a(T value) {
    call(value);
  }
}
