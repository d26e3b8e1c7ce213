package dart.henson;

public abstract class State {

    public final Bundler a;

    /**
     * a is final, so every state keeps the one bundler it was built with.
     */
    public State(Bundler a) {
        this.a = a;
    }

    /** The bundler a, under the name the app reads it by. */
    public final Bundler getBundler() {
        return a;
    }
}
