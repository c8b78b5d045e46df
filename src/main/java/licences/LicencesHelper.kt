package licences

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.pj.mobilesecurity.antivirus.R

object LicencesHelper {

    /**
     * Lists each open-source library the app ships, one line each with its licence name.
     */
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.mn_licences_title)
            .setMessage(context.resources.getStringArray(R.array.mn_licences_items).joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
