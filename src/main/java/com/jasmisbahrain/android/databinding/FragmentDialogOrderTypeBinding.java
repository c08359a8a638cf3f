package com.jasmisbahrain.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jasmisbahrain.android.R;

/** The order type dialog's binding (layout fragment_dialog_order_type): its title and the card list. */
public final class FragmentDialogOrderTypeBinding {
    public final View root;
    public final TextView tvTitle;
    public final LinearLayout content;

    private FragmentDialogOrderTypeBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.content = root.findViewById(R.id.content);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentDialogOrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDialogOrderTypeBinding(inflater.inflate(R.layout.fragment_dialog_order_type, parent, attachToParent));
    }
}
