package ui;

/**
 * What every screen that a presenter drives is: the common type the presenters and adapters pass.
 */
public interface BaseView {
}
