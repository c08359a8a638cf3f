// Stand-in for a kotlinx-serialization descriptor type (R8-shortened name), as app.dispatch.DispatchLambda uses it.
package np

interface g_2
