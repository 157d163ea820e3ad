package com.valtalix.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The per-class injectors of activities and fragments, fed into dagger-android's
 * DispatchingAndroidInjector (by hand, in place of the generated map bindings).
 */
public final class Injectors {

    /**
     * Fills one activity or fragment from the graph.
     */
    public interface ScreenInjector<T> {
        void inject(AppGraph graph, T instance);
    }

    private final AppGraph graph;
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();

    Injectors(AppGraph graph) {
        this.graph = graph;
    }

    public <T> Injectors register(Class<T> type, ScreenInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> target -> injector.inject(graph, target);
        factories.put(type, () -> factory);
        return this;
    }

    /**
     * A dispatcher over the injectors registered so far; an instance of a class without one is refused.
     */
    public <T> DispatchingAndroidInjector<T> dispatcher() {
        return DispatchingAndroidInjector_Factory.newInstance(new HashMap<>(factories),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
}
