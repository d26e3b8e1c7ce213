// Stand-in for the Dart 3 runtime (dart.Dart, not served here): binds an activity's navigation
// model from its intent extras through the generated __NavigationModelBinder classes.
package dart;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Dart {

  private Dart() {
  }

  /**
   * Runs the {@code __NavigationModelBinder} of the target's class, or of its nearest superclass
   * that has one, with the activity's intent extras as the source.
   */
  public static void bind(Activity target) {
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      Class<?> binder;
      try {
        binder = Class.forName(type.getName() + "__NavigationModelBinder", true,
            type.getClassLoader());
      } catch (ClassNotFoundException e) {
        continue;
      }
      try {
        Method bind = binder.getMethod("bind", Finder.class, type);
        bind.invoke(null, Finder.ACTIVITY, target);
        return;
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        throw new RuntimeException(cause);
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Unable to bind " + target.getClass().getName(), e);
      }
    }
    throw new RuntimeException("No navigation model binder for " + target.getClass().getName());
  }

  /** Reads one extra from a binding source. */
  public enum Finder {
    ACTIVITY;

    /** The value stored under {@code key} in the activity's intent extras, or null. */
    @SuppressWarnings("deprecation")
    public Object getExtra(Object source, String key) {
      Bundle extras = ((Activity) source).getIntent().getExtras();
      return extras == null ? null : extras.get(key);
    }
  }
}
