package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It adds the app's
 * LayoutDataBinderMapper, whose collectDependencies brings in the library, cabrillo, sdk and voice
 * mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennetec.mobilesky.LayoutDataBinderMapper());
  }
}
