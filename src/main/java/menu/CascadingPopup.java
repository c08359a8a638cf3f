package menu;

import android.os.Handler;

import java.util.List;

/** The parts of appcompat's cascading menu popup that its hover listener reads (internal in the library). */
public interface CascadingPopup {
    Handler getHandler();

    List<?> getShowingMenus();
}
