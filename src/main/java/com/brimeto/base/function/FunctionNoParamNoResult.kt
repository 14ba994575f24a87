/*
 * Base for registry callbacks that take no argument and return nothing.
 */
package com.brimeto.base.function

/**
 * 功能描述:无参，无返回值
 */
abstract class FunctionNoParamNoResult(functionName: String) : Function(functionName) {
    abstract fun function()
}
