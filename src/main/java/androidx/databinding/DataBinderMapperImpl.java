package androidx.databinding;

/**
 * The root mapper that the data-binding compiler generates: DataBindingUtil creates it in its static
 * initialiser and asks it for the binding of each inflated layout. It merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.soltetro.psflow.toamapp.DataBinderMapperImpl());
    }
}
