/*
 * An RxJava Action that, when run, signals completion on the CompletableEmitter it was built with.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Action;

public final class CompletableAction implements Action {
    public final int kind;
    public final CompletableEmitter emitter;

    public CompletableAction(CompletableEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Case 0 and the default both call onComplete, so the emitter completes whatever kind was
        // passed.
        switch (this.kind) {
            case 0:
                this.emitter.onComplete();
                return;
            default:
                this.emitter.onComplete();
                return;
        }
    }
}
