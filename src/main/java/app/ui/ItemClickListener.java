package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on an alert dialog's list item: tells the item listener, then closes the dialog unless
 * the list is single-choice.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final AlertParams params;
    public final AlertController controller;

    public ItemClickListener(int kind, AlertParams params, AlertController controller) {
        this.kind = kind;
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(controller.dialog, position);
        if (!params.singleChoice) {
            controller.dialog.dismiss();
        }
    }
}
