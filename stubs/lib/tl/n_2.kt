/*
 * Stand-in for the Shipbook logging SDK (io.shipbook:shipbooksdk, not served): its login request.
 */
package tl

class n_2(@JvmField val appId: String, @JvmField val appKey: String)
