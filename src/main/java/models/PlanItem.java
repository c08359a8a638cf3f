package models;

/**
 * One meal of a subscription plan: how it is received (pickup from a branch or delivery to an
 * address) and the time and place chosen for it in the plan's steps.
 */
public class PlanItem {
    public String name = "";
    public boolean pickup;
    /** Served all day: the time prompt then names no meal. */
    public boolean allDay;
    public String deliveryTime = "";
    public boolean deliveryConfirmed;
    public String deliveryAddress = "";
    public boolean addressSet;
    public String pickupTime = "";
    public boolean timeSet;
    public String branchId = "";
    public String branchName = "";
    public boolean branchSet;
}
