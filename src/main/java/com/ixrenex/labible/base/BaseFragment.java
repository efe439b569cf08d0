package com.ixrenex.labible.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Fragment base of the tab pages. Subclasses override the function form, as with BaseActivity and
 * BaseDialogFragment: {@code override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T}
 * (a non-null ViewGroup is accepted too). The binding exists from onCreateView to onDestroyView and
 * is null outside it; Kotlin reads it as {@code viewBinding} or {@code getViewBinding()}.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    @Nullable
    private T viewBinding;

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, T> getInflater();

    public T getViewBinding() {
        return viewBinding;
    }

    public void setViewBinding(T binding) {
        viewBinding = binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = getInflater().invoke(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }
}
