package app.elvetro.menu;

/**
 * Marks the screen that hosts the home page's section rows (MenuSectionAdapter); it declares no
 * callbacks of its own.
 */
public interface MenuSectionListener {
}
