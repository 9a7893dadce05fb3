/*
 * Callable task base that carries an array of input parameters.
 */
package com.sdk.base.framework.asynctask;

import java.util.concurrent.Callable;

abstract class PriorityWorker<Params, Result> implements Callable<Result> {
    Params[] params;

    PriorityWorker(byte unused) {
    }
}
