/*
 * Adds nothing to BaseView; ConfirmClickListener holds a presenter by this type and casts it.
 */
package app.location;

import ui.BaseView;

public interface OrderTypeContract extends BaseView {}
