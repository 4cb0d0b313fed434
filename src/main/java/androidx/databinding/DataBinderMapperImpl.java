package androidx.databinding;

import android.view.View;

import com.example.newwebtool.R;
import com.example.newwebtool.databinding.ActivityMainBindingImpl;

/**
 * Generated code: maps each data-binding layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        }
        return null;
    }
}
