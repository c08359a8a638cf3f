package intro;

import com.jasmisbahrain.android.R;

/**
 * The brand the app is built for; it picks the first onboarding page's two images.
 */
public enum Brand {
    Burgerizzr(R.drawable.onboarding_1, R.drawable.onboarding_1),
    Jasmis(R.drawable.img_onboarding_dynamic_1_header, R.drawable.img_onboarding_dynamic_1_content);

    public final int firstImage;
    public final int secondImage;

    Brand(int firstImage, int secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
