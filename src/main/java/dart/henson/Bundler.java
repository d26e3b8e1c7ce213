package dart.henson;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class Bundler {

    public final Bundle a;

    public Bundler(Bundle a) {
        this.a = a;
    }

    /**
     * Starts from an empty Bundle; the constructor instead writes into the caller's bundle
     * directly.
     */
    public static Bundler a() {
        return new Bundler(new Bundle());
    }

    /** {@link #a()}, under the name the generated builders also call. */
    public static Bundler create() {
        return a();
    }

    /**
     * Each put overwrites any earlier value under the same key.
     */
    public final void b(String key, Parcelable value) {
        a.putParcelable(key, value);
    }

    public final void c(String key, Serializable value) {
        a.putSerializable(key, value);
    }

    public final void d(String key, String value) {
        a.putString(key, value);
    }

    public final void e(String key, boolean value) {
        a.putBoolean(key, value);
    }

    /** b..e under the name the app calls them by. */
    public final Bundler put(String key, Parcelable value) {
        b(key, value);
        return this;
    }

    public final Bundler put(String key, Serializable value) {
        c(key, value);
        return this;
    }

    public final Bundler put(String key, String value) {
        d(key, value);
        return this;
    }

    public final Bundler put(String key, boolean value) {
        e(key, value);
        return this;
    }
}
