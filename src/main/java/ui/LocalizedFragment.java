/*
 * Fragment base that applies the app language to the host activity's resources and to the default
 * locale on creation, fades transitions in and out, and passes each created view to
 * ErrorLogger.setupView.
 */
package ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import java.util.Locale;

import androidx.fragment.app.Fragment;
import app.cart.AppHelper;
import logging.ErrorLogger;

public class LocalizedFragment extends Fragment {
    /**
     * onCreate and onCreateAnimation are final, so subclasses cannot replace them; onViewCreated
     * stays overridable.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the fragment is not attached, the locale step is skipped and the default locale
        // stays as it was.
        if (getActivity() != null) {
            AppHelper.getInstance().applyLanguage(getActivity());
            Locale locale = AppHelper.getInstance().getLanguageLocale();
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getActivity().getResources().updateConfiguration(configuration, null);
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.loadAnimation(getActivity(), enter ? android.R.anim.fade_in : android.R.anim.fade_out));
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ErrorLogger.setupView(view);
    }
}
