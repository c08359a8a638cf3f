package c3

/**
 * How a rounded-corner transformation draws its corners: [b] is the corner radius in pixels,
 * [kind] 1 means one radius for all four corners.
 */
class k_2(@JvmField val b: Int, @JvmField val kind: Int)
