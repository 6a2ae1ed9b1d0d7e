// Stand-in for the smithy-kotlin runtime's idempotency token provider, read off the ExecutionContext.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.AttributeKey
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        val Default = IdempotencyTokenProvider { UUID.randomUUID().toString() }
        val Key = AttributeKey<IdempotencyTokenProvider>("IdempotencyTokenProvider")
    }
}

val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = attributes[IdempotencyTokenProvider.Key] ?: IdempotencyTokenProvider.Default
