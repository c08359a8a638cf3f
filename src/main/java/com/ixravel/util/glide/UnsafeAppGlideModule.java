/*
 * Extends Glide's AppGlideModule without overriding any of its configuration hooks.
 */
package com.ixravel.util.glide;

import com.bumptech.glide.module.AppGlideModule;

public class UnsafeAppGlideModule extends AppGlideModule {
}
