/*
 * Lists three image scaling choices; no behaviour is attached here.
 */
package app.text;

public enum ImageScaleMode {
    ORIGINAL,
    FULL_SCREEN,
    ZOOM
}
