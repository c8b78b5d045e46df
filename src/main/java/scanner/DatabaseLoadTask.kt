package scanner

import android.os.AsyncTask
import com.pj.mobilesecurity.antivirus.MyApplication
import com.pj.mobilesecurity.antivirus.R
import events.VirusPatternEvent
import org.greenrobot.eventbus.EventBus

/**
 * Reads the signature database shipped in res/raw (a line holds the SHA-256 of an infected file's
 * content and its name; '#' starts a comment line) into ScanStatus and reports the number of
 * signatures.
 */
class DatabaseLoadTask : AsyncTask<Void, Void, Int>() {

    override fun onPreExecute() {
        ScanStatus.onLoadStarted()
    }

    override fun doInBackground(vararg params: Void?): Int {
        val signatures = MyApplication.instance.resources.openRawResource(R.raw.virus_signatures)
            .bufferedReader().useLines { lines ->
                lines.map { it.trim() }
                    .filter { it.isNotEmpty() && !it.startsWith("#") }
                    .map { it.substringBefore(' ').lowercase() }
                    .toSet()
            }
        ScanStatus.onLoaded(signatures)
        return signatures.size
    }

    /**
     * Posted on the main thread: the screen that started the load registers in the same main
     * thread message that created its view, so it is registered by now.
     */
    override fun onPostExecute(count: Int) {
        EventBus.getDefault().post(VirusPatternEvent(count))
    }
}
