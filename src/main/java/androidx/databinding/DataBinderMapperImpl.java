package androidx.databinding;

/**
 * The app's data-binding registration (the class the data-binding compiler generates for an app
 * module): DataBindingUtil builds its mapper from this, and addMapper also takes in the mappers
 * that AppDataBinderMapper.collectDependencies names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
