/*
 * Provider that builds a DataCollectionConfigStorage on each get from the captured context, the
 * app's d() value, and the Publisher looked up through the app's d field.
 */
package app.firebase.providers;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DataCollectionProvider implements Provider {
    public final FirebaseApp app;
    public final Context context;

    public DataCollectionProvider(FirebaseApp firebaseApp, Context context) {
        this.app = firebaseApp;
        this.context = context;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        Object lock = FirebaseApp.k;
        FirebaseApp firebaseApp = this.app;
        // Nothing is cached, so two get calls return two distinct storage objects.
        return new DataCollectionConfigStorage(this.context, firebaseApp.d(), firebaseApp.d.a(Publisher.class));
    }
}
