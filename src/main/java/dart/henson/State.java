package dart.henson;

public abstract class State {

    public final Bundler bundler;

    /**
     * bundler is final, so every state keeps the one bundler it was built with.
     */
    public State(Bundler bundler) {
        this.bundler = bundler;
    }
}
