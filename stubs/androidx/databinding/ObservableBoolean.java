/*
 * Stand-in for androidx.databinding's runtime (not served by any registry here): a boolean that
 * tells its observers when it is set, or when one of the observables it depends on changes.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    /** A boolean worked out from these observables: it changes when they do. */
    public ObservableBoolean(Observable... dependencies) {
        Dependencies.follow(this, dependencies);
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
