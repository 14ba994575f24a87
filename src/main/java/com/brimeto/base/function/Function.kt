package com.brimeto.base.function

/**
 * 功能描述: 通用方法反射事件
 */
abstract class Function(var functionName: String)
