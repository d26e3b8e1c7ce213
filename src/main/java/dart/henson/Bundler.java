/*
 * Chaining wrapper over an Android Bundle. Each put stores one value under its key in the wrapped
 * bundle and returns this same Bundler, so calls can be chained and the result read from delegate
 * afterwards.
 */
package dart.henson;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class Bundler {

    public final Bundle delegate;

    public Bundler(Bundle delegate) {
        this.delegate = delegate;
    }

    public static Bundler create() {
        // create starts from a new empty Bundle. The constructor instead wraps the Bundle it is
        // given, so puts write straight into the caller's bundle.
        return new Bundler(new Bundle());
    }

    public final Bundler put(String key, Parcelable value) {
        delegate.putParcelable(key, value);
        return this;
    }

    public final Bundler put(String key, Serializable value) {
        delegate.putSerializable(key, value);
        return this;
    }

    public final Bundler put(String key, String value) {
        delegate.putString(key, value);
        return this;
    }

    public final Bundler put(String key, boolean value) {
        delegate.putBoolean(key, value);
        return this;
    }
}
