// Stand-in for DeepLinkDispatch's BaseDeepLinkDelegate (DeepLinkDispatch 6 is not served here):
// matches the URI of an activity's intent against the registries and starts what it opens, with
// the URI's parameters as extras.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {

  private final List<? extends BaseRegistry> registries;

  public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
    this.registries = registries;
  }

  /**
   * Opens the target of the activity's intent URI: the first registry with a matching template
   * wins. The new intent carries the source intent's extras, the template and query parameters
   * as strings, {@link DeepLink#IS_DEEP_LINK} and {@link DeepLink#URI}.
   */
  public DeepLinkResult dispatchFrom(Activity activity) {
    Intent source = activity.getIntent();
    Uri data = source.getData();
    if (data == null) {
      return new DeepLinkResult(false, null, "No Uri in given activity's intent.");
    }
    String uriString = data.toString();
    DeepLinkUri uri = DeepLinkUri.parse(uriString);
    DeepLinkEntry entry = null;
    for (BaseRegistry registry : registries) {
      entry = registry.idxMatch(uri);
      if (entry != null) {
        break;
      }
    }
    if (entry == null) {
      return new DeepLinkResult(false, uriString, "No registered entity to handle deep link: " + uriString);
    }
    Bundle extras = source.getExtras() == null ? new Bundle() : new Bundle(source.getExtras());
    for (Map.Entry<String, String> parameter : entry.getParameters(uri).entrySet()) {
      extras.putString(parameter.getKey(), parameter.getValue());
    }
    extras.putBoolean(DeepLink.IS_DEEP_LINK, true);
    extras.putString(DeepLink.URI, uriString);
    try {
      Class<?> target = Class.forName(entry.getClassName());
      if (entry instanceof DeepLinkEntry.MethodDeeplinkEntry) {
        String name = ((DeepLinkEntry.MethodDeeplinkEntry) entry).getMethod();
        Object opened;
        try {
          Method method = target.getMethod(name, Context.class, Bundle.class);
          opened = method.invoke(null, activity, extras);
        } catch (NoSuchMethodException e) {
          opened = target.getMethod(name, Context.class).invoke(null, activity);
        }
        if (opened instanceof TaskStackBuilder) {
          ((TaskStackBuilder) opened).startActivities();
        } else {
          activity.startActivity((Intent) opened);
        }
      } else {
        activity.startActivity(new Intent(activity, target).putExtras(extras));
      }
    } catch (InvocationTargetException e) {
      return new DeepLinkResult(false, uriString, String.valueOf(e.getCause()));
    } catch (ReflectiveOperationException e) {
      return new DeepLinkResult(false, uriString, String.valueOf(e));
    }
    return new DeepLinkResult(true, uriString, "");
  }
}
