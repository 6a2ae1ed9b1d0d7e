// Stand-in for the smithy-kotlin runtime's ExecutionContext: the attribute bag one operation call
// carries through its serializer and deserializer.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.MutableAttributes

class ExecutionContext {
    val attributes = MutableAttributes()
}
