/*
 * Open base class giving subclasses a mutable count field with a nonzero default.
 */
package com.brimeto.base.bean

open class PageBean {
    var count: Int = 0x00ffffff
}
