/*
 * Holds the result of creating an access log subscription: five required strings. Each is checked
 * with requireNotNull when build() runs the constructor, so a builder missing any of them throws
 * IllegalArgumentException unless correctErrors() ran first.
 */
package aws.sdk.kotlin.services.vpclattice.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateAccessLogSubscriptionResponse private constructor(builder: Builder) {
    /**
     * Checks run in declaration order, so with arn and id both null the message names arn.
     */
    val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    val destinationArn: String = requireNotNull(builder.destinationArn) { "A non-null value must be provided for destinationArn" }
    val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }
    val resourceId: String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    @SdkDsl
    class Builder {
        var arn: String? = null
        var destinationArn: String? = null
        var id: String? = null
        var resourceArn: String? = null
        var resourceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateAccessLogSubscriptionResponse = CreateAccessLogSubscriptionResponse(this)

        /** Fills each required field the body left out with "" so that build() does not throw. */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (destinationArn == null) destinationArn = ""
            if (id == null) id = ""
            if (resourceArn == null) resourceArn = ""
            if (resourceId == null) resourceId = ""
            // Returns the same builder, so the calls chain as correctErrors().build(). For
            // example, a builder with only id = "x" then builds with arn, destinationArn,
            // resourceArn and resourceId all "".
            return this
        }
    }
}
