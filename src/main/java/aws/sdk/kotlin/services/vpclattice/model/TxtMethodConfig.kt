/*
 * Holds a domain-verification TXT record as two required strings, name and value, built with the
 * inline invoke DSL.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The TXT record that verifies a domain: its name and the value it must hold. */
class TxtMethodConfig private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException while name is unset. name is checked before
     * value.
     */
    val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    val value: String = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TxtMethodConfig = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var name: String? = null
        var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TxtMethodConfig = TxtMethodConfig(this)

        /**
         * Fills missing fields with empty strings so build cannot throw. After this, an empty name
         * or value may mean the field was absent.
         */
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (value == null) value = ""
            return this
        }
    }
}
