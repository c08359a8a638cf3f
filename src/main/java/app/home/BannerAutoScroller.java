package app.home;

import android.os.Handler;

import app.binding.ProfileBinding;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that advances one of the fragment's home sliders by one page and then reposts itself,
 * so paging repeats until its handler callbacks are removed.
 */
public final class BannerAutoScroller implements Runnable {
    public final int kind;

    public final NewMenuHomePageFragment owner;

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
                ProfileBinding viewPager2 = fragment.binding;
                if (viewPager2 != null) {
                    currentItem = viewPager2.midSliderViewPager.getCurrentItem() + 1;
                    // With an empty list, 0 >= 0 holds, so this branch is taken on every run.
                    if (currentItem >= items.size()) {
                        ProfileBinding viewPager3 = fragment.binding;
                        if (viewPager3 != null) {
                            // Past the last item, index 0 is passed here instead of the next
                            // index.
                            viewPager3.midSliderViewPager.setCurrentItem(0, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ProfileBinding viewPager4 = fragment.binding;
                        if (viewPager4 != null) {
                            viewPager4.midSliderViewPager.setCurrentItem(currentItem);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Handler handler = fragment.midSliderHandler;
                    Intrinsics.checkNotNull(handler);
                    // Reposts itself every 8000 ms (8 s). checkNotNull fails on a null
                    // midSliderHandler, so this slider never stops silently.
                    handler.postDelayed(this, 8000L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                int currentItem;
                NewMenuHomePageFragment fragment = owner;
                ArrayList items = param;
                ProfileBinding viewPager5 = fragment.binding;
                if (viewPager5 != null) {
                    currentItem = viewPager5.sliderViewPager.getCurrentItem() + 1;
                    if (currentItem >= items.size()) {
                        ProfileBinding viewPager6 = fragment.binding;
                        if (viewPager6 != null) {
                            viewPager6.sliderViewPager.setCurrentItem(0, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ProfileBinding viewPager7 = fragment.binding;
                        if (viewPager7 != null) {
                            viewPager7.sliderViewPager.setCurrentItem(currentItem);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Handler handler2 = fragment.sliderHandler;
                    // A null sliderHandler ends the promo loop after this page change, without
                    // error.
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
