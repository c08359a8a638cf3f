/* Stand-in for com.github.dhaval2404:imagepicker's ImageProvider (not served here). */
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
