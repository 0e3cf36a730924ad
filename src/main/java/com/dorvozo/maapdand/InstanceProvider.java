package com.dorvozo.maapdand;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider for new instances of a given class, using the public nullary constructor
 * or, when a config is given, the public constructor taking a {@link Bitmap.Config}
 */
public final class InstanceProvider<T> implements Provider<T> {
    /**
     * Must expose a public nullary constructor, or one taking Bitmap.Config when a config is
     * given.
     */
    private final Class<? extends T> clazz;
    private final Bitmap.Config config;

    public InstanceProvider(Class<? extends T> clazz) {
        this(clazz, null);
    }

    public InstanceProvider(Class<? extends T> clazz, Bitmap.Config config) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        this.clazz = clazz;
        this.config = config;
    }

    @Override
    public T provide() {
        try {
            if (config == null) {
                return clazz.newInstance();
            }
            return clazz.getConstructor(Bitmap.Config.class).newInstance(config);
        } catch (Throwable e) {
            // rethrow never returns. The throw here only ends the method for the compiler. Checked
            // exceptions pass through unwrapped.
            throw InstanceProvider.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
