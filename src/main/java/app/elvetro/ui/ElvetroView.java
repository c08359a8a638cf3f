package app.elvetro.ui;

import app.elvetro.ElvetroExtendedCallback;

/**
 * View contract of the curbside (car) screen.
 */
public interface ElvetroView extends ElvetroExtendedCallback {
}
