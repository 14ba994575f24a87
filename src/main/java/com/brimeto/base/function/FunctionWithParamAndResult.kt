/*
 * Base for registry callbacks taking one argument and returning a nullable result.
 */
package com.brimeto.base.function

/**
 * 功能描述:有参，有返回值
 */
abstract class FunctionWithParamAndResult<Params, Result>(functionName: String) : Function(functionName) {
    abstract fun function(params: Params): Result?
}
