// Stand-in for DeepLinkDispatch's @DeepLink annotation (DeepLinkDispatch 6 is not served here),
// with the names of the extras that a dispatched deep link carries.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DeepLink {
  /** Boolean extra, true on every intent that a deep link started. */
  String IS_DEEP_LINK = "is_deep_link_flag";
  /** String extra holding the deep link URI itself. */
  String URI = "deep_link_uri";

  /** URI templates: scheme://host/path, where a {name} part is a parameter. */
  String[] value();
}
