package storage;

/**
 * The tracker's store on this device.
 */
public class LocalStore extends StoreBase {
}
