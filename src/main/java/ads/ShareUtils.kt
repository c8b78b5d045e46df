package ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.pj.mobilesecurity.antivirus.R
import java.io.File

object ShareUtils {

    /**
     * Opens a chooser that shares the app name and its Play Store link.
     */
    fun shareApp(context: Context) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "${AppInfoHelper.getAppName(context)}: https://play.google.com/store/apps/details?id=${context.packageName}"
            )
        }
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.qw_cmn_share_choose_one)))
    }

    /**
     * Needs a FileProvider with authority "<package>.fileprovider" in the manifest whose paths
     * cover the file.
     */
    fun getFileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}
