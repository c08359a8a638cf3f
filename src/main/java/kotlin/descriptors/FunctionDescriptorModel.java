/*
 * Function descriptor exposing context, extension and dispatch receivers, value and type
 * parameters, the return type, overridden descriptors, the suspend flag, and user data looked up
 * by DataKey.
 */
package kotlin.descriptors;

import java.util.Collection;
import java.util.List;

import datakeys.DataKey;
import impl.ReceiverDescriptor;
import types.Result;

public interface FunctionDescriptorModel extends DescriptorNode, CallbackWrapper, EmptyMarker {
    List getContextReceivers();

    ReceiverDescriptor getExtensionReceiver();

    Object getUserData(DataKey key);

    ReceiverDescriptor getDispatchReceiver();

    List getValueParameters();

    FunctionDescriptorModel getOriginal();

    Result getReturnType();

    List getTypeParameters();

    Collection getOverriddenDescriptors();

    boolean isSuspend();
}
