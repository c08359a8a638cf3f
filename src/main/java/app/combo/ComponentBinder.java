/*
 * Binds one MenuItemComponents to a ComboMealFragment as a coroutine block. It sets the fragment
 * title from the translation for the app's locale tag and replaces the fragment's items with the
 * component's items. It then asks the presenter for the selected item at the fragment's
 * componentIndex, passing a ComboCallback in mode 1. create stores its first argument as the
 * component, so invoke must be given the MenuItemComponents first.
 */
package app.combo;

import coroutines.SuspendBlock;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.Translated;

import app.binding.ComboBinding;
import app.cart.AppHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ComponentBinder extends SuspendBlock implements Function2<Object, Object, Object> {
    /**
     * Set only by create; it is null on an instance built directly by the constructor.
     */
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
        localComponentBinder.component = paramObject;
        return localComponentBinder;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        // The body never suspends, so it runs to completion here and Unit is returned.
        ComponentBinder binder = (ComponentBinder) create(paramObject1, (Continuation) paramObject2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.ResultKt.throwOnFailure(paramObject);
        MenuItemComponents components = (MenuItemComponents) this.component;
        ComboMealFragment fragment = this.fragment;
        String localeTag = AppHelper.getInstance().getLocaleTag();
        Translated name = components.name;
        String title;
        // The constant is the receiver of equalsIgnoreCase, so a null tag does not throw and falls
        // through to the Arabic text, as does any tag other than "en-us" or "fr".
        if ("en-us".equalsIgnoreCase(localeTag)) {
            title = name.getEnglish();
        } else if ("fr".equalsIgnoreCase(localeTag)) {
            title = name.getFrench();
        } else {
            title = name.getArabic();
        }
        // A missing translation keeps whatever title was shown before.
        if (title != null) {
            ComboBinding binding = fragment.binding;
            binding.title.setText(title);
        }
        // Clearing and refilling keeps the same list object, so anything holding a reference to
        // fragment.items sees the new items.
        fragment.items.clear();
        fragment.items.addAll(components.items);
        int componentIndex = fragment.componentIndex;
        ComboCallback comboCallback = new ComboCallback(fragment, 1);
        ((ComboMealPresenter) this.callback).onSelectedItem(componentIndex, comboCallback);
        return kotlin.Unit.INSTANCE;
    }
}
