/*
 * Keeps one static list of activities, reachable both directly and through a weak reference to
 * that same instance.
 */
package app.dispatch;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityRegistry {

    public static ArrayList activities;

    public static WeakReference<List<Activity>> activitiesRef;

    static {
        ArrayList arrayList = new ArrayList();
        activities = arrayList;
        // The strong reference in activities keeps the list reachable, so this weak reference
        // stays set while that field points to it.
        activitiesRef = new WeakReference<>(arrayList);
    }

}
