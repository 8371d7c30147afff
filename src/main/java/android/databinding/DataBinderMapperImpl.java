package android.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's own, with the mappers that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new wallpapers.studio.com.dcwallpapers.DataBinderMapperImpl());
  }
}
