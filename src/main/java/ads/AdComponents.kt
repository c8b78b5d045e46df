package ads

import androidx.core.util.Consumer

/**
 * Process-wide holder. Callers must call initialize before any getter is useful.
 */
class AdComponents private constructor(
    private val initComponent: ConfigCallbackHandler,
    private val rcAdapter: ConfigReader,
    private val consentInformation: Consumer<*>
) {

    companion object {
        private var instance: AdComponents? = null

        @JvmStatic
        fun initialize(initComponent: ConfigCallbackHandler, rcAdapter: ConfigReader,
                       consentInformationConsumer: Consumer<*>
        ) {
            // Calling it again replaces the earlier instance.
            instance = AdComponents(initComponent, rcAdapter, consentInformationConsumer)
        }

        @JvmStatic
        fun getOrCreateInstance(): AdComponents? {
            // Never creates anything. Returns null until initialize has run.
            return instance
        }
    }

    fun getInitComponent(): ConfigCallbackHandler {
        return initComponent
    }

    fun getRcAdapter(): ConfigReader {
        return rcAdapter
    }

    fun getConsentInformation(): Consumer<*> {
        return consentInformation
    }
}
