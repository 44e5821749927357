/*
 * Stand-in for the mapper of androidx.databinding's adapters library (not served here): that
 * library has no layouts, so it maps none.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
