package androidx.databinding;

/**
 * The app-level mapper a data-binding build generates. DataBindingUtil loads it by this name; it
 * adds the app module's mapper, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnerio.ui.DataBinderMapperImpl());
  }
}
