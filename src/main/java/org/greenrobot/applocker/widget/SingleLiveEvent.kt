package org.greenrobot.applocker.widget

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
	// Set on each new value and consumed by the first delivery, so a value is delivered only once.
	private val pending = AtomicBoolean(false)

	/**
	 * The flag is shared across all wrappers, so when several observers are registered only the
	 * first to run sees a new value.
	 */
	override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
		if (hasActiveObservers()) {
			Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
		}
		super.observe(owner) { t ->
			if (pending.compareAndSet(true, false)) {
				observer.onChanged(t)
			}
		}
	}

	override fun setValue(value: T) {
		// Set before super.setValue so the dispatch it triggers finds the value pending.
		pending.set(true)
		super.setValue(value)
	}
}
