/*
 * Supplies the pages of a ViewPager2 from a list of fragments built up front. One constructor
 * makes two onboarding pages; the other makes one slider page per slide, each wired to the given
 * repository. getItemCount and createFragment only read that list, so the page count and order are
 * set when the adapter is built.
 */
package app.elvetro.menu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.onboarding.views.OnboardingFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;
import java.util.List;

import app.slider.SliderRepository;

public final class SlidePagerAdapter extends FragmentStateAdapter {
  public final ArrayList<Fragment> fragments = new ArrayList<>();
  public final int mode;

  public SlidePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
    // mode 1 marks the onboarding setup. Both switch branches below behave the same either way.
    this.mode = 1;

    OnboardingFragment onboardingFragment0 = new OnboardingFragment();
    // Each onboarding fragment gets its page index in its position field: 0 here and 1 for the
    // next.
    onboardingFragment0.position = 0;
    fragments.add(onboardingFragment0);

    OnboardingFragment onboardingFragment1 = new OnboardingFragment();
    onboardingFragment1.position = 1;
    fragments.add(onboardingFragment1);
  }

  public SlidePagerAdapter(@NonNull FragmentActivity fragmentActivity,
                           SliderRepository sliderRepositoryImpl,
                           ArrayList<Slide> data) {
    super(fragmentActivity);
    this.mode = 0;

    List<Slide> slideList = data;
    // A null list throws here, and an empty one gives zero pages.
    for (Slide slide : slideList) {
      SliderFragment sliderFragment = new SliderFragment();
      sliderFragment.presenter = sliderRepositoryImpl;
      sliderFragment.slide = slide;
      fragments.add(sliderFragment);
    }
    // Pages the screen restored (they keep their slides) link through this adapter's repository too
    for (Fragment page : fragmentActivity.getSupportFragmentManager().getFragments()) {
      if (page instanceof SliderFragment) ((SliderFragment) page).presenter = sliderRepositoryImpl;
    }
  }

  @Override
  public final int getItemCount() {
    // Both branches return the list size, so mode does not change the count.
    switch (mode) {
      case 0:
        return fragments.size();
      default:
        return fragments.size();
    }
  }

  @NonNull
  @Override
  public final Fragment createFragment(int position) {
    switch (mode) {
      case 0:
        // Returns the prebuilt instance, so position must be below fragments.size() or
        // ArrayList.get throws.
        return fragments.get(position);
      default:
        return fragments.get(position);
    }
  }
}
