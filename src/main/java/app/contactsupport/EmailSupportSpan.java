/*
 * A clickable span that opens an email chooser addressed to one support address with a preset
 * subject, and draws its text without an underline. On a tap it builds a SEND intent carrying the
 * address and subject and sets a SENDTO mailto: intent as its selector. It titles the chooser with
 * the translated "contact_support" string, falling back to "Contact Support". Nothing happens
 * while the fragment has no activity.
 */
package app.contactsupport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.cart.AppSessionStore;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSupportSpan extends ClickableSpan {
    public final ContactSupportFragment owner;
    public final String email;
    public final String subject;

    public EmailSupportSpan(ContactSupportFragment contactSupportFragment, String email, String subject) {
        this.owner = contactSupportFragment;
        this.email = email;
        this.subject = subject;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        ContactSupportFragment contactSupportFragment = owner;
        // With no attached activity there is no context to start the chooser from, so the tap is
        // ignored.
        if (contactSupportFragment.getActivity() != null) {
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            Intent intent2 = new Intent("android.intent.action.SEND");
            // EXTRA_EMAIL takes a String array, so the single address is wrapped in a one-element
            // array.
            intent2.putExtra("android.intent.extra.EMAIL", new String[]{email});
            intent2.putExtra("android.intent.extra.SUBJECT", subject);
            // The selector makes the system pick the handler by the mailto: SENDTO intent, while
            // the SEND intent's extras still carry the address and subject.
            intent2.setSelector(intent);
            Context activity = contactSupportFragment.getActivity();
            // getActivity can return null, so the activity is read again and checked before use.
            if (activity != null) {
                activity.startActivity(Intent.createChooser(intent2, AppSessionStore.getInstance().translateWithDefault("contact_support", "Contact Support")));
            }
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // super sets link colour and underline first; only the underline is then removed.
        textPaint.setUnderlineText(false);
    }
}
