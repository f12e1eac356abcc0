/*
 * Returns a fixed constant when invoked: trueProvider (id 0) yields true, and unitProvider or any
 * other id yields Unit.
 */
package com.qualeren.sdk.ml.internal.framework

class ConstantFactory(private val id: Int) : () -> Any {
    companion object {
        val trueProvider = ConstantFactory(0)
        val unitProvider = ConstantFactory(1)
    }
    override operator fun invoke(): Any =
        when (id) {
            0 -> true
            else -> Unit
        }
}
