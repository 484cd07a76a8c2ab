// Stand-in for the data-binding runtime's generated androidx.databinding.DataBinderMapperImpl (not served here):
// the merged mapper that lists the app module's mapper and, through collectDependencies, the ones it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        // The app module's mapper, listed by name as the real runtime lists feature modules' mappers.
        addMapper("com.garlavia");
    }

    /** Adds the mapper {@code <packageName>.DataBinderMapperImpl}, when that class exists. */
    public void addMapper(String packageName) {
        // Loads the mapper at once. A name whose class is missing is only logged and never tried
        // again, while the library keeps such names and retries them when a lookup misses.
        try {
            Class<?> mapperClass = Class.forName(packageName + ".DataBinderMapperImpl");
            addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            android.util.Log.w("MergedDataBinderMapper", "unable to add feature mapper for " + packageName, e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("unable to add DataBinderMapperImpl mapper for " + packageName, e);
        }
    }

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /**
     * A miss gives null at once, as getLayoutId gives 0, with no retry after loading further
     * mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
