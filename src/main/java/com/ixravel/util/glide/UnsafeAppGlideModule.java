package com.ixravel.util.glide;

import z4.j_2;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public class UnsafeAppGlideModule extends j_2 {
}
