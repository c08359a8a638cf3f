// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.dispatch.DispatchLambda / app.lambda.LambdaWrapper use.
package cn

interface x_2
interface m_2
interface g_2 {
    fun j(): ro.h0_2
}
interface i_2 {
    val annotations: Any?
}
interface d0_2 {
    fun g(): zm.k_2
}

interface d_2 {
    fun c(): kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
    fun h_4(): Any
}
