/*
 * A clickable text span that, when tapped, writes its own text into the owning contact-support
 * fragment's phoneNumber field and asks that fragment to place a support call. It also draws the
 * link text without an underline.
 */
package app.contactsupport;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSpan extends ClickableSpan {
    public final ContactSupportFragment owner;
    public final CharSequence text;

    public ActionSpan(ContactSupportFragment contactSupportFragment, CharSequence charSequence) {
        this.owner = contactSupportFragment;
        this.text = charSequence;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        // The span's full text, as given to the constructor, becomes the number with no trimming
        // or checking, so the span should cover only what is to be dialed.
        String prompt = text.toString();
        // Store the tapped number, then place the call with it
        this.owner.phoneNumber = prompt;
        ContactSupportFragment.callSupportPhone(owner);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super applies the standard link colour and underline first; the underline is then
        // switched off, so these two calls must stay in this order.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
