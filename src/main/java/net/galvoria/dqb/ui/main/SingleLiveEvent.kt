/*
 * A LiveData that delivers each set value only once. setValue raises a pending flag, and the
 * wrapping observer passes a change on only if it can clear that flag.
 */
package net.galvoria.dqb.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

//一个避免多次触发 Observable 的观察者
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * There is one flag for all observers, so only the first observer notified receives each
     * value.
     */
    private val pending = AtomicBoolean(false)
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value, for events that carry no data.
     */
    fun call() {
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        super.observe(owner,
            Observer { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            })
    }
}
