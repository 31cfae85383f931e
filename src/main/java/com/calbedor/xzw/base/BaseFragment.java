/*
 * Inflates the ViewBinding class given as the subclass's type argument, calls initView once the
 * views exist, and leaves initData to the lazy-init callback of the Fragmentation parent class.
 * Disposables gathered by addDisposable are disposed in onDestroy.
 */
package com.calbedor.xzw.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends ViewBinding> extends SupportFragment {
    protected T binding;
    public boolean isInnerFragment;

    protected abstract int getLayoutId();

    private long clickTime = 0L;


    protected abstract void initView();

    protected abstract void initData();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the concrete fragment to extend a parameterized BaseFragment directly; there is no
        // layout-id fallback here.
        Class<T> clazz = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Uses the three-argument inflate with attachToParent false, so the container only
            // supplies layout params and the returned root is attached by the fragment machinery.
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        dispose();
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Data loading is tied to this callback instead of to view creation.
        initData();
    }


    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }



    /**
     * 重写拦截 : 告示父类不用处理
     */
    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as consumed by this fragment.
        return true;
    }



}
