/*
 * Keeps one shared registry of named callbacks, split into four maps by shape: no argument and no
 * result, argument only, result only, and argument with result. Callers register an object with an
 * addFunction overload, which keys it by its functionName. They later call the matching invokeFunc
 * overload with the same name, and the overload picked decides which map is searched. Registering
 * a name twice in one map replaces the earlier entry, and each remove call only touches the map
 * its name refers to.
 */
package com.brimeto.base.function

import android.text.TextUtils
import me.goldze.mvvmhabit.utils.KLog

/**
 * The constructor is private, so the nested holder object creates the only instance and
 * getInstance hands that same one out.
 */
class FunctionManager private constructor() {
    companion object {
        private const val logTag = "FunctionsManager"

        fun getInstance(): FunctionManager = FunctionManagerHolder.instance
    }

    private val noParamNoResultFunctions =
        mutableMapOf<String, FunctionNoParamNoResult>()

    private val paramOnlyFunctions =
        mutableMapOf<String, FunctionWithParamOnly<*>>()

    private val resultOnlyFunctions =
        mutableMapOf<String, FunctionWithResultOnly<*>>()

    private val paramAndResultFunctions =
        mutableMapOf<String, FunctionWithParamAndResult<*, *>>()

    fun addFunction(function: FunctionNoParamNoResult): FunctionManager {
        noParamNoResultFunctions[function.functionName] = function
        return this
    }

    /**
     * An empty name returns quietly, while an unknown name is logged and then thrown as an
     * Exception, so the function must be registered before it is invoked.
     */
    fun invokeFunc(funcName: String) {
        if (TextUtils.isEmpty(funcName)) return
        this.noParamNoResultFunctions[funcName]
            ?.apply { this.function() }
            ?: run {
                KLog.d(logTag, "The method was not found==>$funcName")
                throw Exception("The method was not found:$funcName")
            }
    }

    fun removeNoParamNoResultFunction(
        funcName: String
    ) {
        noParamNoResultFunctions.remove(funcName)
    }

    fun removeWithParamAndResultFunction(
        funcName: String
    ) {
        paramAndResultFunctions.remove(funcName)
    }

    fun removeWithParamOnlyFunction(
        funcName: String
    ) {
        paramOnlyFunctions.remove(funcName)
    }

    fun removeWithResultOnlyFunction(
        funcName: String
    ) {
        resultOnlyFunctions.remove(funcName)
    }


    fun addFunction(function: FunctionWithParamOnly<*>): FunctionManager {
        paramOnlyFunctions[function.functionName] = function
        return this
    }

    fun addFunction(function: FunctionWithResultOnly<*>): FunctionManager {
        resultOnlyFunctions[function.functionName] = function
        return this
    }

    fun addFunction(function: FunctionWithParamAndResult<*, *>): FunctionManager {
        paramAndResultFunctions[function.functionName] = function
        return this
    }

    /**
     * The stored entry is cast to the caller's Params type without a check, so a mismatched
     * argument type only fails inside the callback. A null params throws NullPointerException, and
     * an unknown name just prints a stack trace.
     */
    fun <Params> invokeFunc(funcName: String, params: Params) {
        if (TextUtils.isEmpty(funcName)) return
        @Suppress("UNCHECKED_CAST")
        val function = paramOnlyFunctions[funcName] as FunctionWithParamOnly<Params>?
        if (function != null) {
            function.function(params!!)
        } else {
            try {
                throw Exception(" has no this function:$funcName")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When clazz is given, the value goes through clazz.cast, so a wrong type throws
     * ClassCastException here; without clazz it is returned unchecked. An unknown name logs an
     * error and yields null.
     */
    fun <Result> invokeFunc(funcName: String, clazz: Class<Result>?): Result? {
        if (TextUtils.isEmpty(funcName)) return null
        @Suppress("UNCHECKED_CAST")
        val function = resultOnlyFunctions[funcName] as FunctionWithResultOnly<Result>?
        if (function != null) {
            return if (clazz != null) clazz.cast(function.function()) else function.function()
        }
        return try {
            throw Exception("The method was not found:$funcName")
        } catch (e: Exception) {
            KLog.e(logTag, "The method was not found" + e.message)
            null
        }
    }

    fun <Result, Param> invokeFunc(funcName: String, param: Param, result: Class<Result>?): Result? {
        if (TextUtils.isEmpty(funcName)) return null
        @Suppress("UNCHECKED_CAST")
        val function: FunctionWithParamAndResult<Param, Result>? =
            (
                    paramAndResultFunctions[funcName]
                            ?: throw TypeCastException("null cannot be cast to non-null type com.brimeto.base.function.FunctionWithParamAndResult<Param, Result>")
                    )
                    as FunctionWithParamAndResult<Param, Result>
        if (function != null) {
            return if (result != null) result.cast(function.function(param!!)) else function.function(param!!)
        }
        return try {
            throw Exception("function not found")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private object FunctionManagerHolder {
        val instance = FunctionManager()
    }
}
