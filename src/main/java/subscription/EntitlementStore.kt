/*
 * Persists one boolean per entitlement name in a private SharedPreferences file, behind a single
 * lazily created instance shared by every caller of getOrCreate.
 */
package subscription

import android.content.Context
import android.content.SharedPreferences

class EntitlementStore private constructor(context: Context) {

    private val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * The key is the prefix plus the name, so "pro" reads "entitlement_pro"; an entitlement never
     * written reads false.
     */
    fun isEntitled(entitlement: String): Boolean {
        return prefs.getBoolean(KEY_PREFIX + entitlement, false)
    }

    fun setEntitled(entitlement: String, status: Boolean) {
        prefs.edit().putBoolean(KEY_PREFIX + entitlement, status).apply()
    }

    companion object {
        private const val PREF_NAME = "mn_subscription_prefs"
        private const val KEY_PREFIX = "entitlement_"

        private var INSTANCE: EntitlementStore? = null

        fun getOrCreate(context: Context): EntitlementStore {
            if (INSTANCE == null) {
                INSTANCE = EntitlementStore(context)
            }
            return INSTANCE!!
        }
    }
}
