/*
 * Robolectric tests for the library's utilities. They check how displaySeconds words a count of
 * seconds and that a SoundPool from getSoundPool loads and plays a raw resource. They also check
 * that seeded generators repeat each other and that WeightedCollection picks in proportion to
 * weight and refuses zero weights.
 */
package com.veltevik.myandroidlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.veltevik.myandroidlibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class LibraryUtilsTest {

    @Test
    public void displaySecondsWordsUnitsAndDropsZeroDaysHoursAndMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        // 3661 = 3600 + 60 + 1, so each unit is 1 and singular. Every unit is followed by a space,
        // including the last.
        assertEquals("1 hour 1 minute 1 second ", MiscMethods.displaySeconds(context, 3661));
        // 86400 is exactly one day: zero hours and minutes are dropped, yet zero seconds is still
        // written out.
        assertEquals("1 day 0 seconds ", MiscMethods.displaySeconds(context, 86400));
        // 2 * 86400 + 2 * 3600 + 2 * 60 + 2 = 180122 seconds, which gives 2 of every unit, each
        // plural.
        assertEquals("2 days 2 hours 2 minutes 2 seconds ", MiscMethods.displaySeconds(context, 2 * 86400 + 2 * 3600 + 2 * 60 + 2));
    }

    @Test
    public void soundPoolLoadsAndPlaysARawSound() {
        SoundPool soundPool = MiscMethods.getSoundPool(2);
        int soundId = soundPool.load(RuntimeEnvironment.getApplication(), R.raw.music_marimba_note, 1);
        // SoundPool.play returns a nonzero stream id on success and 0 on failure. The shadow then
        // confirms which resource was played.
        assertNotEquals(0, soundPool.play(soundId, 1f, 1f, 0, 0, 1f));
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.music_marimba_note));
    }

    @Test
    public void generatorsWithTheSameSeedShuffleASequenceAlike() {
        // Both generators start from seed 7, so the two sequences for the range 1 to 20 must
        // compare equal.
        assertEquals(RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random(7)).generateIntegerSequenceInRange(1, 20),
                RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random(7)).generateIntegerSequenceInRange(1, 20));
    }

    @Test
    public void weightedCollectionPicksByWeightAndRefusesZeroWeight() {
        // add returns the collection, so calls chain. With weights 1 and 3, about three quarters
        // of the 4000 picks (roughly 3000) should be "heavy".
        WeightedCollection<String> collection = new WeightedCollection<String>().add(1, "light").add(3, "heavy");
        RandomNumberGenerator rng = RandomNumberGenerator.createStandardJavaRandomNumberGenerator(new Random(7));
        int light = 0;
        int heavy = 0;
        for (int i = 0; i < 4000; i++) {
            if ("heavy".equals(collection.getObject(rng))) {
                heavy++;
            } else {
                light++;
            }
        }
        // The bounds allow 10% either side of the expected 3. The fixed seed makes the run repeat
        // exactly.
        double ratio = (double) heavy / light;
        assertTrue("ratio " + ratio, ratio > 2.7 && ratio < 3.3);

        // A zero weight must be refused both through add(weight, object) and through a
        // WeightedObject whose getWeight returns 0.
        assertThrows(IllegalArgumentException.class, () -> collection.add(0, "none"));
        assertThrows(IllegalArgumentException.class, () -> collection.add(new WeightedObject<String>() {
            @Override
            public int getWeight() {
                return 0;
            }

            @Override
            public String getObject() {
                return "none";
            }
        }));
    }
}
