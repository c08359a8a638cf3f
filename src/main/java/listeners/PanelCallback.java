package listeners;

import models.PlanItem;

/** A plan meal's row asks its screen to open the bottom panel for the meal's time or place. */
public interface PanelCallback {
    void showTimeSlots(PlanItem item, int index);

    void chooseLocation(PlanItem item, int index);
}
