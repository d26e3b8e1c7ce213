/*
 * Static wrappers for a site settings launcher shortcut. A ShortcutInfo.Builder is created with a
 * fixed id and given fixed short and long labels, and the built shortcuts are added through
 * ShortcutManager. One method also sets content MIME types on an EditorInfo.
 */
package app.shortcut;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

import java.util.List;

public final class ShortcutHelper {
    public static void addDynamicShortcuts(ShortcutManager manager, List list) {
        manager.addDynamicShortcuts(list);
    }

    public static ShortcutInfo.Builder createSiteSettingsShortcut(LauncherActivity activity) {
        return new ShortcutInfo.Builder(activity, "android.support.customtabs.action.SITE_SETTINGS_SHORTCUT");
    }

    /**
     * Stores the caller's array itself, so later changes to that array are seen through
     * editorInfo.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static ShortcutInfo.Builder setLongLabel(ShortcutInfo.Builder builder) {
        return builder.setLongLabel("Manage website notifications, permissions, etc.");
    }

    public static ShortcutInfo.Builder setShortLabel(ShortcutInfo.Builder builder) {
        return builder.setShortLabel("Site Settings");
    }
}
