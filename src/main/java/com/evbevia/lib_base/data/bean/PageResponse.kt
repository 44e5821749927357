package com.evbevia.lib_base.data.bean

/** One page of a paged list: its number and its items. */
data class PageResponse<T>(val curPage: Int, val datas: List<T>)
