/*
 * Watches a lifecycle owner's resume and destroy events and passes each one on to the default
 * DefaultLifecycleObserver handling.
 */
package org.greenrobot.qwerty.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ContainerLifecycleObserver : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
