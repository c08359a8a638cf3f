/*
 * Function descriptor that also exposes its own type as a Result.
 */
package kotlin.descriptors;

import types.Result;

public interface ValueParameterModel extends FunctionDescriptorModel {
    Result getType();
}
