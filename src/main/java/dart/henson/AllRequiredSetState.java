package dart.henson;

import android.content.Intent;
import android.os.Bundle;

public class AllRequiredSetState extends State {

    public Intent intent;

    public AllRequiredSetState(Bundler bundler) {
        super(bundler);
    }

    /**
     * Copies the bundler's extras into intent and returns that same intent, so intent must be set first.
     */
    public final Intent build() {
        Bundle bundle = this.bundler.delegate;
        Intent intent = this.intent;
        intent.putExtras(bundle);
        return intent;
    }
}
