package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper the 1.3.1 data binding runtime creates with {@code new DataBinderMapper()} (in 1.x
 * builds it is generated into the app). Each call is passed on to the app's
 * com.lanvavio.user.DataBinderMapperImpl, which extends this class and overrides all of them.
 */
public class DataBinderMapper {

    /** Read by the runtime; the manifest's minSdkVersion. */
    public static int TARGET_MIN_SDK = 19;

    /**
     * Made on first use, not in the constructor: the Impl extends this class, so making it here
     * would recurse.
     */
    private DataBinderMapper impl;

    public DataBinderMapper() {
    }

    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new com.lanvavio.user.DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return impl().getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return impl().getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>();
    }
}
