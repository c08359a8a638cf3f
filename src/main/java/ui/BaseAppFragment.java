/*
 * Base fragment that, on creation, applies the app's chosen language to the host activity's
 * resources and to the JVM default locale, fades its transitions in and out, and passes each
 * created view to ErrorLogger.setupView. Its helpers show or hide the soft keyboard for an edit
 * text, forward loading-dialog and dismiss calls to the host when it is a BaseActivity, and report
 * whether a fragment transaction may run now. update is an empty public hook.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixravel.base.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import app.cart.AppHelper;
import logging.ErrorLogger;

public class BaseAppFragment extends Fragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the fragment is attached, since getActivity is dereferenced here without a
        // check.
        AppHelper.getInstance().applyLanguage(getActivity());
        Locale locale = AppHelper.getInstance().getLanguageLocale();
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale, and updateConfiguration applies it to the
        // activity's resources with null display metrics.
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getResources().updateConfiguration(configuration, null);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim and transit are ignored, so every enter fades in and every exit fades out.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.loadAnimation(getActivity(), enter ? android.R.anim.fade_in : android.R.anim.fade_out));
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ErrorLogger.setupView(view);
    }

    public void closeKeyboard(AppCompatEditText appCompatEditText) {
        // requireActivity throws IllegalStateException when detached, and requireNonNull throws
        // before the cast if the input service is unavailable.
        Object systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(systemService);
        ((InputMethodManager) systemService).hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
    }

    public void dismissDialogs() {
        try {
            // A host that is not a BaseActivity throws ClassCastException, which is caught and
            // printed, so the call then does nothing.
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.dismissDialogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCanProceedFragmentTransaction(FragmentManager fragmentManager) {
        Activity activity = getActivity();
        // True only with a live, non-finishing activity and a manager that has neither saved its
        // state nor been destroyed; commits after state is saved throw in FragmentManager.
        return (activity == null || activity.isDestroyed() || activity.isFinishing() || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) ? false : true;
    }

    public void showKeyboard(AppCompatEditText appCompatEditText) {
        Object systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(systemService);
        ((InputMethodManager) systemService).showSoftInput(appCompatEditText, InputMethodManager.SHOW_FORCED);
    }

    public void showLoadingDialog() {
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.showLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void update() {
    }
}
