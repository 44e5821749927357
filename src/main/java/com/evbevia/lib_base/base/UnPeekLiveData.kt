package com.evbevia.lib_base.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that hands an observer only the values set after the observer registered:
 * an observer that comes later does not get the old value replayed.
 */
class UnPeekLiveData<T> : MutableLiveData<T> {

    private var version = 0

    constructor() : super()

    constructor(value: T) : super(value) {
        version++
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(if (observer is Wrapper<*>) observer else Wrapper(observer, 0))
    }

    private fun wrap(observer: Observer<in T>) = Wrapper(observer, version)

    /** Passes on only values newer than the version current when it registered. */
    private inner class Wrapper<V>(val observer: Observer<in V>, private val seen: Int) : Observer<V> {
        override fun onChanged(value: V) {
            if (version > seen) observer.onChanged(value)
        }

        override fun equals(other: Any?) = other is UnPeekLiveData<*>.Wrapper<*> && other.observer == observer

        override fun hashCode() = observer.hashCode()
    }
}
