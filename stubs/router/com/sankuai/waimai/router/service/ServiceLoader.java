// Stand-in for WMRouter's service.ServiceLoader (not served): own code written from the app's calls.
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.generated.ServiceLoaderInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementations registered per interface and key by the generated ServiceInit_* classes, which
 * the generated ServiceLoaderInit runs on first use. An implementation is made with its no-argument
 * constructor: once for a singleton registration, on every get otherwise.
 */
public class ServiceLoader<I> {

    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();

    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();

    private static boolean initialized;

    /** Registration order is kept: route tables load in that order (see UriAnnotationHandler). */
    private final Map<String, Registration> registrations = new LinkedHashMap<>();

    public static synchronized void put(Class<?> interfaceClass, String key, Class<?> implClass, boolean singleton) {
        loader(interfaceClass).registrations.put(key, new Registration(implClass, singleton));
    }

    public static synchronized <I> ServiceLoader<I> load(Class<I> interfaceClass) {
        if (!initialized) {
            initialized = true;
            ServiceLoaderInit.init();
        }
        return loader(interfaceClass);
    }

    @SuppressWarnings("unchecked")
    private static <I> ServiceLoader<I> loader(Class<I> interfaceClass) {
        ServiceLoader<?> loader = LOADERS.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader<I>();
            LOADERS.put(interfaceClass, loader);
        }
        return (ServiceLoader<I>) loader;
    }

    /** The implementation registered under key, or null. */
    public I get(String key) {
        Registration registration;
        synchronized (ServiceLoader.class) {
            registration = registrations.get(key);
        }
        return registration == null ? null : create(registration);
    }

    public List<I> getAll() {
        List<Registration> all;
        synchronized (ServiceLoader.class) {
            all = new ArrayList<>(registrations.values());
        }
        List<I> result = new ArrayList<>();
        for (Registration registration : all) {
            result.add(create(registration));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private I create(Registration registration) {
        synchronized (ServiceLoader.class) {
            try {
                if (!registration.singleton) {
                    return (I) registration.implClass.getConstructor().newInstance();
                }
                Object instance = SINGLETONS.get(registration.implClass);
                if (instance == null) {
                    instance = registration.implClass.getConstructor().newInstance();
                    SINGLETONS.put(registration.implClass, instance);
                }
                return (I) instance;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create " + registration.implClass.getName(), e);
            }
        }
    }

    private static class Registration {
        final Class<?> implClass;
        final boolean singleton;

        Registration(Class<?> implClass, boolean singleton) {
            this.implClass = implClass;
            this.singleton = singleton;
        }
    }
}
