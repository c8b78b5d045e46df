package util

import android.net.ConnectivityManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import res.R

/** Runs [block] when the device is online; otherwise says that it is not. */
fun Fragment.withNetworkAccess(block: () -> Unit) {
    val connectivity = requireContext().getSystemService(ConnectivityManager::class.java)
    if (connectivity.activeNetworkInfo?.isConnected == true) {
        block()
    } else {
        Toast.makeText(requireContext(), R.string.mn_ca_no_network, Toast.LENGTH_LONG).show()
    }
}
