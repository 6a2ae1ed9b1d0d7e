/*
 * Builds a ConflictException from an HTTP response by reading the whole body and, when one is
 * present, filling the builder from its JSON before correcting and building.
 */
package aws.sdk.kotlin.services.vpclattice.transform

import aws.sdk.kotlin.services.vpclattice.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ConflictExceptionDeserializer : HttpDeserialize<ConflictException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ConflictException {
        val builder = ConflictException.Builder()
        call.response.body.readAll()?.let { body ->
            deserializeConflictExceptionError(builder, body)
        }
        // This runs even when readAll yields null, so a response with no body still produces an
        // exception.
        builder.correctErrors()
        return builder.build()
    }
}
