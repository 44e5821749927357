package androidx.databinding;

/** The app's data-binding mapper: the app's own, with those of the libraries it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new net.galvoria.dqb.DataBinderMapperImpl());
    }
}
