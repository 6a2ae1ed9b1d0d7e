/*
 * Builds the HTTP request for reading one service network VPC association: a GET whose path is the
 * fixed segment "servicenetworkvpcassociations" followed by the caller's association identifier,
 * with no body, headers or query parameters set here.
 */
package aws.sdk.kotlin.services.vpclattice.serde

import aws.sdk.kotlin.services.vpclattice.model.GetServiceNetworkVpcAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetServiceNetworkVpcAssociationOperationSerializer : HttpSerializer.NonStreaming<GetServiceNetworkVpcAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: GetServiceNetworkVpcAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("servicenetworkvpcassociations"))
                // The identifier goes through SmithyLabel encoding rather than Path encoding and
                // is escaped as one label value after the fixed segment.
                add(PercentEncoding.SmithyLabel.encode(input.serviceNetworkVpcAssociationIdentifier))
            }
        }
        return builder
    }
}
