package util;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.List;

import anim.AnimationResources;

public final class CalorieUtils {
    private CalorieUtils() {
    }

    /**
     * Calories of the selected modifiers of all groups.
     */
    public static int totalModifierCalories(List<ModifierGroup> modifierGroups) {
        int total = 0;
        if (modifierGroups != null) {
            for (ModifierGroup group : modifierGroups) {
                for (ModifierItem item : group.getModifierItems()) {
                    if (item.getAttributes().isSelected()) {
                        total += item.getAttributes().getCalorieCount();
                    }
                }
            }
        }
        return total;
    }

    public static String formatCalories(String calories) {
        return AnimationResources.formatCalories(calories);
    }
}
