package slider

/** The item screen's position slider (MenuItemFragment.positionSlider; only declared there). */
interface PositionSlider
