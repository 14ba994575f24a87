/*
 * Immutable paging parameters that default to page 0 with 10 items per page.
 */
package com.brimeto.base.bean

class PageRequest(
    val page: Int = 0,
    val pageSize: Int = 10
)
