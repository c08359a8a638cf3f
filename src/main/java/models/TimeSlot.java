package models;

/** A delivery time slot: its label and whether it can still be chosen. */
public class TimeSlot {
    public String label = "";
    public boolean available;
}
