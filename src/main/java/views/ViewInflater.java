package views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.cart.AppSessionStore;

/**
 * Inflation, dialog windows, navigation arguments and the key-only translation setters.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    // Translation setters: the view shows the translation of key (the key itself when none).
    public static void setTranslatedText(String key, TextView view) {
        view.setText(AppSessionStore.getInstance().translate(key));
    }

    public static void translateText(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void translate(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void applyTranslation(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void setText(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void translateButton(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void setTranslatedButton(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void setTranslatedButtonText(String key, TextView view) {
        setTranslatedText(key, view);
    }

    public static void applyButtonTranslation(String key, TextView view) {
        setTranslatedText(key, view);
    }

    // Dialog windows: each returns the dialog's window after the change.
    public static Window setLayout(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    public static Window setWindowLayout(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window setWindowSize(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window configureWindowSize(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window layoutWindow(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window getWindow(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window getDialogWindow(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window setCornerRadius(Dialog dialog, int width, int height) {
        return setLayout(dialog, width, height);
    }

    public static Window addFlags(Dialog dialog, int flags) {
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }

    public static Window addWindowFlags(Dialog dialog, int flags) {
        return addFlags(dialog, flags);
    }

    public static Window configureWindowFlags(Dialog dialog, int flags) {
        return addFlags(dialog, flags);
    }

    public static Window configureWindow(Dialog dialog, int flags) {
        return addFlags(dialog, flags);
    }

    public static Window getWindowWithFlags(Dialog dialog, int flags) {
        return addFlags(dialog, flags);
    }

    public static Window statusBarWindow(Dialog dialog, int flags) {
        return addFlags(dialog, flags);
    }

    // Navigation arguments
    public static Bundle createArguments(String key1, boolean value1, String key2, boolean value2) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key1, value1);
        bundle.putBoolean(key2, value2);
        return bundle;
    }

    public static Bundle createBundle(String key1, boolean value1, String key2, boolean value2) {
        return createArguments(key1, value1, key2, value2);
    }

    public static String concat(String text, long value) {
        return text + value;
    }
}
