package util

import ads.AppInfoHelper
import android.content.Context
import android.os.Build
import android.os.Environment

/**
 * Where intruder photos go, in the scheme of app.alarm.PhotoStorage: from Q on a MediaStore
 * relative path under DCIM, below Q an absolute directory in the app's external files. Both end
 * in a slash.
 */
object IntruderStorage {
    fun getPath(context: Context): String {
        val name = AppInfoHelper.getSanitizedName(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM + "/" + name + "/Intruders/"
        } else {
            "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)}/$name/Intruders/"
        }
    }
}
