package viewmodel

import androidx.lifecycle.ViewModel

/** The package the unlock screen guards, set by its activity. */
class GestureUnlockViewModel : ViewModel() {
    var lockedPackage: String = ""
}
