/*
 * Property descriptor exposing a constant and the lateinit, var and const flags.
 */
package kotlin.descriptors;

import constants.Constant;

public interface PropertyModel extends ValueParameterModel {
    Constant getConstant();

    boolean isLateInit();

    boolean isVar();

    boolean isConst();
}
