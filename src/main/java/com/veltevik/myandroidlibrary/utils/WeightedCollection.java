/*
 * Picks objects at random in proportion to positive integer weights, using a SparseArray keyed by
 * running weight totals. Each add raises cumulativeWeight by the new weight and stores the object
 * under the new total. Positive weights make the keys rise strictly, and SparseArray keeps them
 * sorted. getObject can therefore draw a value from 1 to the total through RandomNumberGenerator
 * and return the first entry whose key reaches it. Individual weights are recovered from
 * differences between neighbouring keys.
 */
package com.veltevik.myandroidlibrary.utils;

import android.util.SparseArray;

/**
 * Collection that returns object chosen by random. The objects in collection have weight, so
 * it is more/less likely that particular object will be selected.
 *
 * <p>To get an object, call <code>collection.getObject(randomNumberGenerator)</code>.
 *
 * @param <E> Type of the object this collection holds
 */

public class WeightedCollection<E>
{
    private SparseArray<E> objects;
    /**
     * Always equals the largest key in objects, or 0 while the collection is empty.
     */
    private int cumulativeWeight;

    // Constructors

    public WeightedCollection()
    {
        objects = new SparseArray<>();
        cumulativeWeight = 0;
    }

    // Methods

    public WeightedCollection<E> add(WeightedObject<E> weightedObj)
    {
        if (weightedObj.getWeight() <= 0)
        {
            throw new IllegalArgumentException("Non-positive weight: " + weightedObj);
        }

        cumulativeWeight += weightedObj.getWeight();
        // For add(2, A) then add(3, B) the keys are 2 and 5, so draws of 1 to 2 pick A and draws
        // of 3 to 5 pick B.
        objects.put(cumulativeWeight, weightedObj.getObject());

        return this;
    }

    public WeightedCollection<E> add(int weight, E object)
    {
        if (weight <= 0)
        {
            throw new IllegalArgumentException("Non-positive weight: " + weight);
        }

        cumulativeWeight += weight;
        objects.put(cumulativeWeight, object);

        return this;
    }

    public WeightedCollection<E> addCollection(WeightedCollection<E> collection)
    {
        int collectionSize = collection.size();

        for (int i = 0; i < collectionSize; i++)
        {
            int extraWeight = collection.objects.keyAt(i);
            E newObject = collection.objects.valueAt(i);

            // Each key from the other collection is offset by this total: with a total of 5 and
            // other keys 1 and 4, the new keys are 6 and 9 and the total becomes 9.
            objects.put(cumulativeWeight + extraWeight, newObject);

            if (i == collectionSize - 1)
            {
                cumulativeWeight += extraWeight;
            }
        }

        return this;
    }

    public E getObject(RandomNumberGenerator randomNumberGenerator)
    {
        // On an empty collection the total of 0 yields a draw of 0 or 1, no key matches, and the
        // exception below is thrown.
        int randomValue = randomNumberGenerator.generateRandomIntegerBetween(1, cumulativeWeight);
        int arraySize = objects.size();

        for (int i = 0; i < arraySize; i++)
        {
            if (objects.keyAt(i) >= randomValue)
            {
                return objects.valueAt(i);
            }
        }

        throw new IllegalStateException("Something wrong with add or get methods." +
                " Possibly the selected question categories min/max levels have no exercises" +
                " to choose from - either add exerises for these levels, or in/decrease min/max" +
                " level in the corresponding QuestionCategory");
    }

    /**
     * Returns number of distinct weighted objects in this collection.
     */
    public int size()
    {
        return objects.size();
    }

    /**
     * Return weight of the object with given index.
     */
    public int getIndividualWeight(int objectIndex)
    {
        if (objectIndex == 0)
        {
            return objects.keyAt(objectIndex);
        }

        // Keys 2 and 5 give index 1 a weight of 3.
        return objects.keyAt(objectIndex) - objects.keyAt(objectIndex - 1);
    }

    /**
     * Return object with given index.
     */
    public E getIndividualObject(int objectIndex)
    {
        return objects.valueAt(objectIndex);
    }

    @Override
    public String toString()
    {
        String display = "";

        for (int i = 0; i < objects.size(); i++)
        {
            display += objects.keyAt(i) + "   ";
            display += objects.valueAt(i) == null ?
                    "null obj." :
                    objects.valueAt(i).getClass().getName();

            display += "\n";
        }

        return "WeightedCollection: \n" + display;
    }
}
