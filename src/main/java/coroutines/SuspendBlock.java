package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Body of a suspend lambda written in Java: subclasses give create and invokeSuspend, and are
 * launched as the Function2 block of a coroutine builder.
 */
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
