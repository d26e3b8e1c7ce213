// Stand-in for DeepLinkDispatch's @DeepLinkModule annotation (DeepLinkDispatch 6 is not served
// here): marks the class whose *Registry holds a feature's deep links.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DeepLinkModule {
}
