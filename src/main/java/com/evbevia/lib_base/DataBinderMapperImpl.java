package com.evbevia.lib_base;

import androidx.databinding.DataBinderMapper;

/** The data-binding mapper of the base library: it has no binding layouts, so it maps none. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
