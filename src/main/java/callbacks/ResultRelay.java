package callbacks;

import values.RelayValue;

/**
 * Hands a value on to whoever waits on this relay (DispatchRunnable kind 13).
 */
public class ResultRelay {
    public RelayValue value;

    public static void deliver(ResultRelay relay, RelayValue value) {
        if (relay != null) {
            relay.value = value;
        }
    }
}
