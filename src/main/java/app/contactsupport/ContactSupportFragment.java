package app.contactsupport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;

/**
 * Contact support sheet from the side menu: the concept's call-center number, which calls it when
 * tapped (asking for the call permission first), and its feedback email, which opens an email
 * composer addressed to it.
 */
public class ContactSupportFragment extends BottomSheetDialogFragment {
    /** The number that callSupportPhone dials; ActionSpan sets it to the tapped text. */
    public String phoneNumber = "";
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new BooleanCallback(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_support, container, false);
        AppSessionStore store = AppSessionStore.getInstance();
        Concept concept = store.getConcept();
        ((TextView) view.findViewById(R.id.contact_support_title)).setText(store.translateWithDefault("contact_support", "Contact Support"));
        TextView phone = view.findViewById(R.id.contact_support_phone);
        SpannableString number = new SpannableString(concept.getCallCenterNumber());
        number.setSpan(new ActionSpan(this, number.toString()), 0, number.length(), 0);
        phone.setText(number);
        phone.setMovementMethod(LinkMovementMethod.getInstance());
        TextView email = view.findViewById(R.id.contact_support_email);
        SpannableString address = new SpannableString(concept.getFeedbackEmail());
        address.setSpan(new EmailSupportSpan(this, address.toString(), concept.getLabel() + ": " + store.translateWithDefault("contact_support", "Contact Support")), 0, address.length(), 0);
        email.setText(address);
        email.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    /** Calls phoneNumber once the call permission is granted; asks for it otherwise. */
    public static void callSupportPhone(ContactSupportFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            fragment.permissionLauncher.launch(Manifest.permission.CALL_PHONE);
            return;
        }
        fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + fragment.phoneNumber)));
    }
}
