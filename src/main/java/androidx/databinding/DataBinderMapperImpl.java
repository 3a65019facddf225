/*
 * Chains the app package's own mapper into the merged mapper, so binding lookups reach the app's
 * layouts.
 */
package androidx.databinding;

/**
 * The merged mapper of the app: its own layouts, then the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new veldaren.particly.particlely.DataBinderMapperImpl());
  }
}
