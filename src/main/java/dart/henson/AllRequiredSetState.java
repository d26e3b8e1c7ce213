package dart.henson;

import android.content.Intent;
import android.os.Bundle;

public class AllRequiredSetState extends State {

    public Intent b;

    public AllRequiredSetState(Bundler bundler) {
        super(bundler);
    }

    /**
     * Copies the bundler's extras into b and returns that same intent, so b must be set first.
     */
    public final Intent a() {
        Bundle bundle = this.a.a;
        Intent intent = this.b;
        intent.putExtras(bundle);
        return intent;
    }

    /** {@link #a()}, under the name the app calls it by. */
    public final Intent build() {
        return a();
    }
}
