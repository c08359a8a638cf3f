package app.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;

/**
 * The connectivity dialog BaseActivity shows when the network goes away or comes back: its
 * "isConnected" argument picks the text.
 */
public final class ConnectivityDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_connectivity, container, false);
        boolean connected = getArguments() != null && getArguments().getBoolean("isConnected");
        TextView message = view.findViewById(R.id.connectivity_message);
        message.setText(connected
                ? AppSessionStore.getInstance().translateWithDefault("back_online", "You are back online")
                : AppSessionStore.getInstance().translateWithDefault("no_internet_connection", "No internet connection"));
        return view;
    }
}
