/*
 * Turns the HTTP result of a PutAuthPolicy call into a PutAuthPolicyResponse or a thrown
 * VpcLatticeException. deserialize checks the status first. On failure, throwPutAuthPolicyError
 * parses the restJson1 error envelope and picks an exception type by its code. On success,
 * deserializePutAuthPolicyOperationBody fills a response builder from the body's "policy" and
 * "state" members.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.AuthPolicyState
import aws.sdk.kotlin.services.vpclattice.model.PutAuthPolicyResponse
import aws.sdk.kotlin.services.vpclattice.model.VpcLatticeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class PutAuthPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutAuthPolicyResponse> {
    
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAuthPolicyResponse {
        val response = call.response
        // throwPutAuthPolicyError is typed Nothing and never returns, so the builder steps below
        // run only for a successful status.
        if (!response.status.isSuccess()) {
            throwPutAuthPolicyError(context, call, payload)
        }
        val builder = PutAuthPolicyResponse.Builder()
        // With no payload, the builder keeps its defaults and policy and state stay unset.
        if(payload != null)
            deserializePutAuthPolicyOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

 private fun throwPutAuthPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes were already read into payload, so the response is rebuilt around them and
    // each error deserializer gets a copy of the call whose body it can read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope cannot be parsed, the parse failure becomes the cause and the response
    // is still attached as metadata, with no error details, before throwing.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = VpcLatticeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    
    // The error code picks the modeled exception; for example, "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Any code not listed yields a plain VpcLatticeException
    // carrying the parsed message.
    val exception: VpcLatticeException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> VpcLatticeException(errorDetails.message) // fallback to generic service exception
    }
    // Every exception from this path, modeled or generic, gets the wrapped response and the parsed
    // error details attached.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

 private fun deserializePutAuthPolicyOperationBody(builder: PutAuthPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                // The state string is mapped through AuthPolicyState.fromValue, and members other
                // than policy and state are skipped.
                STATE_DESCRIPTOR.index -> builder.state = AuthPolicyState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
