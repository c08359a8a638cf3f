// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the members app.lambda.LambdaWrapper / app.dispatch.DispatchLambda use.
package rn

interface a_2
interface g_2
interface i_2
