// Stand-in for the device-signal SDK's wiring (R8-shortened name, not served by any registry; not among the app's jobs), only the members app.lambda.LambdaWrapper uses.
package o8

interface a_2
