/*
 * Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper, which its 3.0.14 jar
 * lacks: that library has no binding layouts, so it maps none.
 */
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
