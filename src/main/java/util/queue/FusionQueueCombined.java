/*
 * Fusion-capable queue that is also Releasable; it adds no members.
 */
package util.queue;

import disposal.Releasable;

public interface FusionQueueCombined<T> extends FusionQueue<T>, Releasable {
}
