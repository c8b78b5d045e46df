package ads

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

object AppInfoHelper {

    /**
     * The launcher label; empty for a null context.
     */
    fun getAppName(context: Context?): String {
        if (context == null) return ""
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun getAppIcon(context: Context): Bitmap =
        context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()

    /**
     * The app name with every character other than letters, digits, space, '_' and '-' removed,
     * for use as a folder name.
     */
    fun getSanitizedName(context: Context): String =
        getAppName(context).replace(Regex("[^\\p{L}\\p{N} _-]"), "").trim()
}
