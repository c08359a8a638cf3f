/*
 * Prepares the presenter's menu item for display in place, then posts a ComboMealUiTask in mode 0
 * to the activity's UI thread. It drops modifier groups with no items, records or picks the
 * selected size in owner.lastIndex, and preselects defaults in groups whose minimum is positive.
 * Then it sets an initial visibility value of "" or "hidden" for the sizes group and for each
 * modifier group, using only the first rule of each visibility config. The selection must be
 * settled before the visibility passes, because those passes count selected items. invoke builds a
 * fresh copy bound to the given continuation and runs the body at once.
 */
package app.combo;

import coroutines.SuspendBlock;
import com.ixravel.combo.ComboMealActivity;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import translation.Translations;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block with no suspension points; the only shared state is the presenter's menuItem,
 * lastIndex and view.
 */
public final class ComboModifierSetupJob extends SuspendBlock implements Function2<Object, Object, Object> {
    public final ComboMealPresenter owner;

    public ComboModifierSetupJob(ComboMealPresenter owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ComboModifierSetupJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is not kept, so every invocation works on the same owner.
        ComboModifierSetupJob job = (ComboModifierSetupJob) create(p1, (Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so its result is discarded and Unit is always returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed value is a failed Result; through invoke it is always Unit.
        kotlin.ResultKt.throwOnFailure(result);
        ComboMealPresenter owner = this.owner;

        // keep only the modifier groups that have items
        LinkedList<ModifierGroup> modifierGroups = new LinkedList<>();
        // For example, groups with 2, 0 and 4 items leave a list of two; the filtered list
        // replaces the item's groups only after the size step.
        for (ModifierGroup group : owner.menuItem.getModifierGroups()) {
            if (group.getModifierItems().size() > 0) {
                modifierGroups.add(group);
            }
        }

        // remember the selected size, or select the first one
        selectSize:
        {
            // A size that is already selected wins: with sizes S, M (selected), L, lastIndex
            // becomes 1 and the labelled break skips the fallback. With no selected size the first
            // one is selected and lastIndex is 0. With no sizes at all, lastIndex keeps its
            // previous value.
            if (owner.menuItem.getSizes().getModifierItems().size() > 0) {
                int index = 0;
                for (ModifierItem item : owner.menuItem.getSizes().getModifierItems()) {
                    if (item.getAttributes().isSelected()) {
                        owner.lastIndex = index;
                        break selectSize;
                    }
                    index++;
                }
            }
            if (owner.menuItem.getSizes().getModifierItems().size() > 0) {
                owner.menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
                owner.lastIndex = 0;
            }
        }
        owner.menuItem.setModifierGroups(modifierGroups);

        // preselect default modifiers of required groups
        for (ModifierGroup group : owner.menuItem.getModifierGroups()) {
            Set<String> defaultModifiers = group.getDefaultModifiers();
            // Only groups that require at least one choice get a preselection; optional groups are
            // left as they are.
            if (group.getModifierItems().size() > 0 && group.getAttributes().getMinimum() > 0) {
                if (defaultModifiers.size() > 0) {
                    int size = group.getModifierItems().size();
                    int selectedCount = 0;
                    for (int i = 0; i < size; i++) {
                        ModifierItem modifierItem = group.getModifierItems().get(i);
                        // Defaults are taken in item order and capped at the group's maximum: with
                        // maximum 1, defaults {a, c} and items a, b, c, only a is selected. Items
                        // that were already selected are not counted toward the cap.
                        if (selectedCount < group.getAttributes().getMaximum()
                                && defaultModifiers.contains(modifierItem.getId())) {
                            group.getModifierItems().get(i).getAttributes().setSelected(true);
                            selectedCount++;
                        }
                    }
                    // A non-empty default set skips the fallback below even when none of its ids
                    // matched an item.
                    continue;
                }
                // With no defaults, only a minimum of exactly 1 preselects the first item; a
                // minimum of 2 or more leaves the group unselected.
                if (group.getAttributes().getMinimum() == 1) {
                    group.getModifierItems().get(0).getAttributes().setSelected(true);
                }
            }
        }

        // visibility of the sizes group
        VisibilityConfig sizeVisibility = owner.menuItem.getSizes().getAttributes().getVisibilityConfig();
        if (sizeVisibility != null) {
            List<VisibilityConfigRule> rules = sizeVisibility.getRules();
            if (rules != null && rules.size() > 0) {
                VisibilityConfigRule rule = rules.get(0);
                if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    for (ModifierGroup group : owner.menuItem.getModifierGroups()) {
                        // The loop does not stop at a match, so when several groups carry the
                        // target id the last one decides.
                        if (!Objects.equals(owner.menuItem.getSizes().getId(), group.getId())
                                && Objects.equals(rule.getTargetId(), group.getId()) && rule.getTargetIs() != null
                                && rule.getTargetIs().equalsIgnoreCase("selected")) {
                            int selectedCount = 0;
                            for (ModifierItem item : group.getModifierItems()) {
                                if (item.getAttributes().isSelected()) {
                                    selectedCount++;
                                }
                            }
                            if (selectedCount > 0) {
                                owner.menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                continue;
                            }
                            owner.menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                        }
                    }
                }
            }
        }

        // visibility of the other modifier groups
        for (ModifierGroup group : owner.menuItem.getModifierGroups()) {
            // Each group is judged by the first rule of its own config; groups without a config or
            // rules keep their current initial value.
            VisibilityConfig visConfig = group.getAttributes().getVisibilityConfig();
            if (visConfig != null) {
                List<VisibilityConfigRule> rules = visConfig.getRules();
                if (rules != null && rules.size() > 0) {
                    VisibilityConfigRule rule = rules.get(0);
                    if (rule.getTargetType() != null) {
                        if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            // When the rule targets the sizes group, visibility follows whether
                            // any size is selected.
                            if (!Objects.equals(group.getId(), owner.menuItem.getSizes().getId())) {
                                if (Objects.equals(rule.getTargetId(), owner.menuItem.getSizes().getId())
                                        && rule.getTargetIs() != null
                                        && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int selectedCount = 0;
                                    for (ModifierItem item : owner.menuItem.getSizes().getModifierItems()) {
                                        if (item.getAttributes().isSelected()) {
                                            selectedCount++;
                                        }
                                    }
                                    if (selectedCount > 0) {
                                        Translations.setVisibilityInitialValue(group, "");
                                    } else {
                                        Translations.setVisibilityInitialValue(group, "hidden");
                                    }
                                }
                            }
                            // Other groups are searched too, and the first one carrying the target
                            // id decides, overriding any value from the sizes check above. A rule
                            // whose targetIs is not "selected" stops the search without changing
                            // anything.
                            for (ModifierGroup otherGroup : owner.menuItem.getModifierGroups()) {
                                if (!Objects.equals(group.getId(), otherGroup.getId())
                                        && Objects.equals(rule.getTargetId(), otherGroup.getId())) {
                                    if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int selectedCount = 0;
                                        for (ModifierItem item : otherGroup.getModifierItems()) {
                                            if (item.getAttributes().isSelected()) {
                                                selectedCount++;
                                            }
                                        }
                                        if (selectedCount > 0) {
                                            Translations.setVisibilityInitialValue(group, "");
                                            break;
                                        }
                                        Translations.setVisibilityInitialValue(group, "hidden");
                                    }
                                    break;
                                }
                            }
                            // Skips the modifier-target branch, which only applies to other target
                            // types.
                            continue;
                        }
                        if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                            // ids of the selected size and of selected items in the other groups
                            HashSet<String> selectedIds = new HashSet<>();
                            // Only the first selected size is collected, while every selected item
                            // of the other groups is. The group's own items are excluded, so a
                            // group cannot reveal itself.
                            for (ModifierItem item : owner.menuItem.getSizes().getModifierItems()) {
                                if (item.getAttributes().isSelected()) {
                                    selectedIds.add(item.getId());
                                    break;
                                }
                            }
                            for (ModifierGroup otherGroup : owner.menuItem.getModifierGroups()) {
                                if (!Objects.equals(group.getId(), otherGroup.getId())) {
                                    for (ModifierItem item : otherGroup.getModifierItems()) {
                                        if (item.getAttributes().isSelected()) {
                                            selectedIds.add(item.getId());
                                        }
                                    }
                                }
                            }
                            // Example: a rule targeting "x" with targetIs "selected" gives "" when
                            // x is selected elsewhere. With any other targetIs, a selected target
                            // gives "hidden".
                            if (rule.getTargetId() != null && selectedIds.contains(rule.getTargetId())) {
                                if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    Translations.setVisibilityInitialValue(group, "");
                                    continue;
                                }
                                Translations.setVisibilityInitialValue(group, "hidden");
                            } else {
                                String targetId = rule.getTargetId();
                                // A null or empty target id leaves the group's value unchanged,
                                // while any other unselected target id hides it.
                                if (targetId == null || targetId.length() == 0) {
                                    continue;
                                }
                                Translations.setVisibilityInitialValue(group, "hidden");
                            }
                        }
                    }
                }
            }
        }

        // All of the work above runs on the calling thread; only the view refresh is posted to the
        // UI thread.
        ComboMealActivity activity = (ComboMealActivity) owner.view;
        activity.runOnUiThread(new ComboMealUiTask(activity, 0));
        return kotlin.Unit.INSTANCE;
    }
}
