/*
 * Gives typed access to the activity_main layout's views. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already
 * holds it; the overloads that take a component are deprecated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to those deprecated ones, so both routes end in the
 * same calls and return this abstract type with llContent and tvTransferNet filled.
 */
package com.example.newwebtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.newwebtool.R;
import com.example.newwebtool.view.DragFloatView;

/**
 * Binding for the layout activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned; it is marked non-null, so the layout must
     * hold a LinearLayout with this id.
     */
    @NonNull
    public final LinearLayout llContent;
    
    /**
     * Also set once by the constructor; the view with this id must be a DragFloatView, or the cast
     * in the subclass fails.
     */
    @NonNull
    public final DragFloatView tvTransferNet;

    @Deprecated
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates R.layout.activity_main into root, and attachToRoot decides whether the new view
        // is added to it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument overload, which passes a null root and attachToRoot false,
        // so the inflated view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout llContent, DragFloatView tvTransferNet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvTransferNet = tvTransferNet;
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that the inherited bind returns for this
        // layout id.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
