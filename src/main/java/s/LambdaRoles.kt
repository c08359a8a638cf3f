// Stand-ins for androidx.collection's newer map/set types (R8-shortened names; not in the served collection 1.1.0), as app.lambda.LambdaWrapper uses them.
package s

interface h0_2
interface a1_2
