package app.combo;

import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.Translated;

import app.binding.ComboBinding;
import app.cart.AppHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Shows one combo component in the fragment, then asks the presenter for its selected item.
 */
public final class ComponentBinder extends fm.i_2 implements Function2 {
    public Object component;
    public final ComboMealFragment fragment;
    public final ComboSelectionListener callback;

    public ComponentBinder(ComboMealFragment paramComboMealFragment, ComboSelectionListener paramComboSelectionListener, Continuation paramContinuation) {
        super(2, paramContinuation);
        this.fragment = paramComboMealFragment;
        this.callback = paramComboSelectionListener;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        ComponentBinder localComponentBinder = new ComponentBinder(this.fragment, this.callback, paramContinuation);
        // The argument given to create becomes the component to bind, and invoke passes its first
        // argument through. It must be a MenuItemComponents.
        localComponentBinder.component = paramObject;
        return localComponentBinder;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        ComponentBinder binder = (ComponentBinder) create(paramObject1, (Continuation) paramObject2);
        zl.c0_2 unit = zl.c0_2.a;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        t4.j_2.s0(paramObject);
        MenuItemComponents components = (MenuItemComponents) this.component;
        ComboMealFragment fragment = this.fragment;
        String localeTag = AppHelper.getInstance().getLocaleTag();
        Translated name = components.name;
        String title;
        // "en-us" picks English and "fr" picks French, ignoring case. Any other tag, including
        // null, picks Arabic.
        if ("en-us".equalsIgnoreCase(localeTag)) {
            title = name.getEnglish();
        } else if ("fr".equalsIgnoreCase(localeTag)) {
            title = name.getFrench();
        } else {
            title = name.getArabic();
        }
        // A missing translation leaves the previous title in place.
        if (title != null) {
            ComboBinding binding = fragment.binding;
            binding.title.setText(title);
        }
        // The items are replaced, not appended.
        fragment.items.clear();
        fragment.items.addAll(components.items);
        int componentIndex = fragment.componentIndex;
        // The callback must be a ComboMealPresenter, or the cast fails.
        ComboCallback comboCallback = new ComboCallback(fragment, 1);
        ((ComboMealPresenter) this.callback).onSelectedItem(componentIndex, comboCallback);
        return zl.c0_2.a;
    }
}
