/*
 * Moves one of two view pagers on the home fragment forward by one page, wraps to the first page
 * after the last, then reposts itself on the fragment's handler after 8000 ms so the banner keeps
 * cycling. The list passed in supplies only the page count. kind chooses which pager and handler
 * are used. Every pager access goes through the fragment's binding, which must be set whenever a
 * tick runs.
 */
package app.home;

import android.os.Handler;

import app.binding.ProfileBinding;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAutoScroller implements Runnable {
    public final int kind;

    public final NewMenuHomePageFragment owner;

    /**
     * Only size() is read from this list. It is compared with the next index to decide when to
     * wrap.
     */
    public final ArrayList param;

    public BannerAutoScroller(NewMenuHomePageFragment owner, ArrayList param, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.param = param;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 advances the middle slider, any other kind advances the promo slider
        switch (kind) {
            case 0: {
                int currentItem;
                NewMenuHomePageFragment fragment = owner;
                ArrayList items = param;
                ProfileBinding binding = fragment.binding;
                if (binding != null) {
                    // Next index. With 3 items, current page 2 gives 3, which is >= size and wraps
                    // to page 0, while page 0 gives 1 and moves forward.
                    currentItem = binding.midSliderViewPager.getCurrentItem() + 1;
                    // With an empty list every index is >= 0, so each tick resets to page 0.
                    if (currentItem >= items.size()) {
                        ProfileBinding resetBinding = fragment.binding;
                        if (resetBinding != null) {
                            // The wrap back passes the smooth-scroll flag explicitly, while the
                            // forward step uses the one-argument setter.
                            resetBinding.midSliderViewPager.setCurrentItem(0, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ProfileBinding nextBinding = fragment.binding;
                        if (nextBinding != null) {
                            nextBinding.midSliderViewPager.setCurrentItem(currentItem);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Handler handler = fragment.midSliderHandler;
                    // For the middle slider, a null handler throws here, after the page has
                    // already moved.
                    Intrinsics.checkNotNull(handler);
                    // Reposting this same instance keeps the cycle going. Stopping it takes
                    // Handler.removeCallbacks with this instance on this handler.
                    handler.postDelayed(this, 8000L);
                    return;
                }
                // A null binding throws through the Kotlin uninitialized-property check instead of
                // skipping the tick, so this must not fire while the binding is null.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                int currentItem;
                NewMenuHomePageFragment fragment = owner;
                ArrayList items = param;
                ProfileBinding binding = fragment.binding;
                if (binding != null) {
                    currentItem = binding.sliderViewPager.getCurrentItem() + 1;
                    if (currentItem >= items.size()) {
                        ProfileBinding resetBinding = fragment.binding;
                        if (resetBinding != null) {
                            resetBinding.sliderViewPager.setCurrentItem(0, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ProfileBinding nextBinding = fragment.binding;
                        if (nextBinding != null) {
                            nextBinding.sliderViewPager.setCurrentItem(currentItem);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Handler handler2 = fragment.sliderHandler;
                    // Unlike kind 0, a null promo handler ends the cycle quietly without an
                    // exception.
                    if (handler2 != null) {
                        handler2.postDelayed(this, 8000L);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
