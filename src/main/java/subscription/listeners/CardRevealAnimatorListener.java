/*
 * Toggles a card and an image around an animation, with kind set by the constructor used. Kind 0
 * hides both views when the animation starts. Kind 1 shows the card at the start and the image at
 * the end.
 */
package subscription.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardRevealAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final View card;
    public final ImageView image;

    /**
     * Parameter order picks the behaviour: (ImageView, CardView) gives kind 0, the hiding variant,
     * and the other constructor gives kind 1.
     */
    public CardRevealAnimatorListener(ImageView view, CardView cardView) {
        this.kind = 0;
        this.card = cardView;
        this.image = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Only kind 1 acts at the end, revealing the image after the card shown at the start;
        // cancel and repeat do nothing for either kind.
        switch (this.kind) {
            case 0:
                return;
            default:
                this.image.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
        View view = this.card;
        switch (kind) {
            case 0:
                this.image.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.VISIBLE);
                return;
        }
    }

    public CardRevealAnimatorListener(CardView cardView, ImageView view) {
        this.kind = 1;
        this.card = cardView;
        this.image = view;
    }
}
