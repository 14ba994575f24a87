/*
 * Base for registry callbacks that take one argument and return nothing.
 */
package com.brimeto.base.function

/**
 * 功能描述:有参，无返回值
 */
abstract class FunctionWithParamOnly<Params>(functionName: String) : Function(functionName) {
    abstract fun function(params: Params)
}
