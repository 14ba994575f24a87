package androidx.databinding;

/**
 * The application's merged mapper, which DataBindingUtil instantiates. Each module mapper pulls in
 * its own dependencies through collectDependencies; a mapper class is added only once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alreno.game.main.DataBinderMapperImpl());
    addMapper(new com.alreno.playground.theater.DataBinderMapperImpl());
    addMapper(new com.norlavio.sweetweather.weather.DataBinderMapperImpl());
    addMapper(new com.alreno.game.common.DataBinderMapperImpl());
    addMapper(new com.brimeto.base.DataBinderMapperImpl());
    addMapper(new com.brimeto.push.DataBinderMapperImpl());
    addMapper(new com.brivirix.sdk.DataBinderMapperImpl());
    addMapper(new com.calsario.DataBinderMapperImpl());
    addMapper(new com.ad.DataBinderMapperImpl());
    addMapper(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    addMapper(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
  }
}
