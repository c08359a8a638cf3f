package menu;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** The parts of appcompat's Toolbar that its menu callback reads (private in the library). */
public interface ToolbarMenu {
    /** Whether the toolbar's menu presenter has a show pending. */
    boolean isShowPending();

    void onPrepareMenu(Menu menu);

    MenuBuilder.Callback getMenuBuilderCallback();
}
