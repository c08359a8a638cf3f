/*
 * Runs as a coroutine body that checks the presenter's menu item against each visible modifier
 * group's minimum selection. Groups whose visibility config has the initial value hidden, compared
 * with the ignore-case flag set, are skipped. The first group below its minimum stops the run with
 * a translated alert on the ComboMealActivity view, and nothing is added. Otherwise the
 * presenter's checkMinimums result decides whether the notes are cleared and AddToCartAction is
 * launched.
 */
package app.combo;

import com.ixravel.combo.ComboMealActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import coroutines.SuspendBlock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import json.GsonHolder;
import config.AppConfig;
import app.checks.NullChecks;
import text.StringUtils;
import translation.Translations;
import results.UnitResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ModifierValidator extends SuspendBlock implements Function2<Object, Object, Object> {
    public final ComboMealPresenter viewModel;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public ModifierValidator(ComboMealPresenter comboMealPresenter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = comboMealPresenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance bound to the same presenter.
        return new ModifierValidator(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ModifierValidator)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        GsonHolder.throwIfFailed(result);
        // Groups with no visibility config, or with no initial value, are kept.
        final List groups = new ArrayList();
        NullChecks.checkNotNull(this.viewModel.menuItem);
        for (final ModifierGroup next : this.viewModel.menuItem.getModifierGroups()) {
            final VisibilityConfig visibilityConfig = next.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null) {
                if (StringUtils.equals(visibilityConfig.getInitialValue(), "hidden", true)) {
                    continue;
                }
                groups.add(next);
            } else {
                groups.add(next);
            }
        }
        // validGroup ends false whenever the loop runs out of groups, and the only other exit is
        // the alert return, so checkMinimums always runs after a full pass.
        boolean validGroup = true;
        boolean validMinimums = false;
        Iterator iterator2 = groups.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                validGroup = false;
                break;
            }
            final ModifierGroup group = (ModifierGroup)iterator2.next();
            final List<ModifierItem> modifierItems = group.getModifierItems();
            NullChecks.checkValue(modifierItems, "modifierGroup.modifierItems");
            final List<Object> destination = new ArrayList<Object>();
            for (final ModifierItem item : modifierItems) {
                if (item.getAttributes().isSelected()) {
                    destination.add(item);
                }
            }
            final Iterator selectedIterator = destination.iterator();
            // The count is summed through addSelectedCount over the selected items, starting from
            // zero, so a group with nothing selected counts 0.
            int selectedIndex = 0;
            while (selectedIterator.hasNext()) {
                selectedIndex = Translations.addSelectedCount((ModifierItem)selectedIterator.next(), selectedIndex);
            }
            // Example: with a minimum of 2 and a count of 1, the translated text gets (x) replaced
            // by 2 and (y) by the group name, then it is shown and the run ends.
            if (selectedIndex < group.getAttributes().getMinimum()) {
                final String alertFormat = StringUtils.replace(Translations.translate("modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)", "getInstance().getTransla\u2026                        )"), "(x)", String.valueOf(group.getAttributes().getMinimum()));
                final String groupName = group.getAttributes().getName();
                NullChecks.checkValue(groupName, "modifierGroup.attributes.name");
                final String alert = StringUtils.replace(alertFormat, "(y)", groupName);
                ((ComboMealActivity)this.viewModel.view).showAlert(alert);
                return UnitResult.VALUE;
            }
        }
        if (!validGroup) {
            validMinimums = ComboMealPresenter.checkMinimums(this.viewModel);
        }
        // The add runs only when checkMinimums returned false, because validGroup is always false
        // at this point.
        if (!(validGroup || validMinimums)) {
            NullChecks.checkNotNull(this.viewModel.menuItem);
            // Notes are set to an empty string before the cart action starts.
            this.viewModel.menuItem.getAttributes().setNotes("");
            if (this.viewModel.menuItem != null) {
                // Launched on GlobalScope with the helper's dispatcher, so the add is not tied to
                // this coroutine's scope.
                AppConfig.launch(GlobalScope.INSTANCE, this.viewModel.helper.dispatcher(), null, new AddToCartAction(this.viewModel), 2);
            }
        }
        return UnitResult.VALUE;
    }
}
