package menus;

/**
 * A popup menu and the listener told about the item picked in it.
 */
public class MenuHolder {
    public Object listener;
}
