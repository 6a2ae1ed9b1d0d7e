package aws.sdk.kotlin.services.vpclattice.model

// Companion of DnsEntry used by the summary builder's DSL
internal val awsSdkKotlinServicesVpclatticeModelDnsEntryDslBuilderRef: DnsEntry.Companion = DnsEntry
