package com.dorvozo.maapdand;

/**
 * Provider of new instances of a given class
 */
public interface Provider<T> {
    /**
     * Each call on InstanceProvider returns a newly constructed instance.
     */
    T provide();
}
