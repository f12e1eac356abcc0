/*
 * Holds one shared SwitchLambda, created with the argument 20.
 */
package com.qualeren.sdk.ump.internal;

import lambdas.SwitchLambda;

public abstract class UmpFormBase {
    public static final SwitchLambda LAMBDA = new SwitchLambda(20);
}
