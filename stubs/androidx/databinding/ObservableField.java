/*
 * Stand-in for androidx.databinding's runtime (not served by any registry here): a value that
 * tells its observers when it is set, or when one of the observables it depends on changes.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    /** A field whose value is worked out from these observables: it changes when they do. */
    public ObservableField(Observable... dependencies) {
        Dependencies.follow(this, dependencies);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
