package com.veltevik.myandroidlibrary.utils;

/**
 * Object that can have weight associated with it.
 * This interface can be implemented to pass objects with their weight to {@link WeightedCollection}.
 *
 * @param <T> Type of the object that has weight
 */
public interface WeightedObject<T>
{
    int getWeight();

    T getObject();
}
