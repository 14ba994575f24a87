/*
 * Base for registry callbacks that take no argument and return a nullable result.
 */
package com.brimeto.base.function

/**
 * 功能描述:无参，有返回值
 */
abstract class FunctionWithResultOnly<Result>(functionName: String) : Function(functionName) {
    abstract fun function(): Result?
}
