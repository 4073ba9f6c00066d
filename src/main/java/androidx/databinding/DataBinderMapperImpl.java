package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. It merges the app's mapper, which in turn brings in
 * the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veldedex.tcomm.DataBinderMapperImpl());
  }
}
