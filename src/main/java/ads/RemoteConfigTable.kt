/*
 * Builds a text table that compares remote config values with local defaults and writes it to the
 * debug log in four blocks. The blocks are: keys with no remote value, keys whose remote and local
 * values differ, keys that exist only remotely, and keys whose values match. Column widths come
 * from the rcAll entries, and rows are built up in one StringBuilder.
 */
package ads

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

internal class RemoteConfigTable(
    private val rcAll: Map<String, FirebaseRemoteConfigValue>,
    private val defaultsMap: Map<String, Any?>,

    ) {

    /**
     * maxOf throws when rcAll is empty. Only rcAll keys are measured, so a longer default-only key
     * widens its own row instead of being cut.
     */
    private val keyWidth: Int = rcAll.keys.maxOf { it.length }
    private val valueWidth: Int = rcAll.values.maxOf { it.asString().length }
    /**
     * Example: keyWidth 6 and valueWidth 4 give "| %-6s | %-4s | %-4s |". The local and remote
     * columns share valueWidth.
     */
    private val rowFormat = "| %-${keyWidth}s | %-${valueWidth}s | %-${valueWidth}s |"

    private val sb = StringBuilder()
    private fun appendLine(line: String) {
        sb.append(line).append('\n')
    }

    private fun appendHeader() {
        val row = String.format(rowFormat, "RC KEY", "LOCAL", "REMOTE")
        // Spaces become dashes, so the header reads RC-KEY.
        appendLine(row.replace(" ", "-"))
    }

    private fun appendDivider() {
        val divider = String.format(rowFormat, "", "", "")
        appendLine(divider.replace(" ", "-"))
    }

    private fun appendRows(payload: List<String>, left: Map<String, Any?>, right: Map<String, FirebaseRemoteConfigValue>) {
        payload.forEach { key ->
            val local = left[key] ?: ""
            val remote = right[key]?.asString() ?: ""
            appendLine(String.format(rowFormat, key, local, remote))
        }
    }

    /**
     * sb is never cleared, so each further call logs the earlier tables again before the new one.
     */
    fun log() {
        // keys whose value came from the remote fetch
        val remoteKeys = rcAll.filterValues { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }.keys

        val allKeys = rcAll.keys + defaultsMap.keys

        // keys without a remote value
        val localOnly = (allKeys - remoteKeys).toList()

        // keys with a remote value but without a local default
        val remoteOnly = (remoteKeys - defaultsMap.keys).toList()

        // Keys present both as remote values and as local defaults.
        val shared = allKeys - localOnly - remoteOnly

        // Values are compared as strings, so a default of 5L and a remote "5" count as equal.
        val differentObservedValue = shared.filter { key ->
            rcAll[key]?.asString() != defaultsMap[key]?.toString()
        }.toList()

        val sameObservedValue = (shared - differentObservedValue).toList()

        appendHeader()
        appendRows(localOnly, defaultsMap, emptyMap())
        appendDivider()
        appendRows(differentObservedValue, defaultsMap, rcAll)
        appendDivider()
        appendRows(remoteOnly, emptyMap(), rcAll)
        appendDivider()
        appendRows(sameObservedValue, defaultsMap, rcAll)
        appendDivider()

        Log.d("QW_RemoteConfig", sb.toString())
    }
}
