package aws.sdk.kotlin.services.vpclattice

internal const val ServiceApiVersion = "2022-11-30"
