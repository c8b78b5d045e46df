package util

import android.content.Context
import java.io.File

/** Where the charging animation module keeps its downloaded animation files: one per animation id. */
class FileLocator {

    fun animationFile(context: Context, id: String): File = File(File(context.filesDir, "animations"), id)

    companion object {
        val locator = FileLocator()
    }
}
