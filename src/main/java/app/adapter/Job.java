package app.adapter;

/**
 * Declares a single no-argument execute action; T is unused here.
 */
public interface Job<T> {
    void execute();
}
