/*
 * Holds a single process-wide set of ad collaborators: a config callback handler, a config reader
 * and a consent consumer. Each initialize call builds a new instance and replaces the earlier one.
 */
package ads

import androidx.core.util.Consumer

class AdComponents private constructor(
    private val initComponent: ConfigCallbackHandler,
    private val configReader: ConfigReader,
    private val consentInformation: Consumer<*>
) {

    companion object {
        /**
         * Not synchronized, so a getInstance call on another thread may see either the old or the
         * new instance.
         */
        private var instance: AdComponents? = null

        @JvmStatic
        fun initialize(initComponent: ConfigCallbackHandler, configReader: ConfigReader,
                       consentInformationConsumer: Consumer<*>
        ) {
            instance = AdComponents(initComponent, configReader, consentInformationConsumer)
        }

        @JvmStatic
        fun getInstance(): AdComponents? {
            // Null until initialize has run.
            return instance
        }
    }

    fun getInitComponent(): ConfigCallbackHandler {
        return initComponent
    }

    fun getConfigReader(): ConfigReader {
        return configReader
    }

    fun getConsentInformation(): Consumer<*> {
        return consentInformation
    }
}
