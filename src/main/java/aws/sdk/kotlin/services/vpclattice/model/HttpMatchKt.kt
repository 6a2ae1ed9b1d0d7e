/*
 * Exposes the PathMatch companion for HttpMatch.Builder's nested DSL builder.
 */
@file:JvmName("HttpMatchKt")

package aws.sdk.kotlin.services.vpclattice.model

internal val awsSdkKotlinServicesVpclatticeModelPathMatchDslBuilderRef: PathMatch.Companion = PathMatch
