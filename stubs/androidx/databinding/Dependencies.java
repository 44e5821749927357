/*
 * Part of the stand-in for androidx.databinding's runtime: makes an observable follow others.
 */
package androidx.databinding;

final class Dependencies {

    private Dependencies() {
    }

    static void follow(final BaseObservable follower, Observable... dependencies) {
        if (dependencies == null) return;
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                follower.notifyChange();
            }
        };
        for (Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(callback);
        }
    }
}
