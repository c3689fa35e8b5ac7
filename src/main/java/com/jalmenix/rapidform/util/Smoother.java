package com.jalmenix.rapidform.util;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Smoother {
    /**
     * Performs a pass to smooth out a generated curve using a median + average - with some fuzzy clampping
     *
     * @param data A generated curve of data
     * @param defaultVal The default fill value for data which is out of bounds, also used as the first value
     * @param clampRange The range which is clampped - any data point which deviates by more than this is replaced by the running average
     * @param width The radius of the smoothing pass; 1 + 2 * width values are considered per point.
     *
     * @return A new smoothed dataset
     */
    public static int [] smooth(int [] data, int defaultVal, int clampRange, int width) {
        // data must be non-empty, because smoothed[0] is written unconditionally.
        int [] smoothed = new int[data.length];
        int lastIndex = data.length - 1;

        int runningAverage = defaultVal;
        // The first output is always defaultVal whatever data[0] holds, and the running average
        // starts from it.
        smoothed[0] = defaultVal;
        for(int i = 1; i < data.length; i++)
        {
            int[] window = new int[1 + 2 * width];
            // collect the values around i, padding out-of-range entries
            for(int j = 0; j < window.length; j++) {
                int dataIdx = (i - width + j);
                int value;
                // Indices before the start pad with defaultVal; indices past the end repeat the
                // last element.
                if (dataIdx < 0) {
                    value = defaultVal;
                }
                else if (dataIdx > lastIndex) {
                    value = data[lastIndex];
                }
                else {
                    value = data[dataIdx];
                }

                window[j] = value;
            }
            Arrays.sort(window); int median = window[width];

            // first, test for the median being too far from the average
            if (median < runningAverage - clampRange)
            {
                // ignore the median value, use the previous average
                median = runningAverage;
            }
            else if (median > runningAverage + clampRange)
            {
                // ignore the median value, use the previous average
                median = runningAverage;
            }
            // if the median is okay, narrow down the number and get an average
            float total = 0;
            // Bounds are strict. With median 10 and clampRange 3, only values 8 to 12 count;
            // others contribute runningAverage instead.
            int high = median + clampRange;
            int low = median - clampRange;
            for(int k = 0; k < window.length; k++) {
                if (low < window[k] && window[k] < high) {
                    total += window[k];
                }
                else {
                    total += runningAverage;
                }
            }
            int average = Math.round(total / window.length);
            // obtain the height from this, and store it
            if (average > runningAverage)
                smoothed[i] = runningAverage + 1;
            else if (average < runningAverage)
                smoothed[i] = runningAverage - 1;
            else
                smoothed[i] = runningAverage;
            // note which average was used
            runningAverage = smoothed[i];
        }
        return smoothed;
    }

    /**
     * Modifies data in place; both bounds are inclusive.
     */
    public static void clamp(int [] data, int min, int max)
    {
        for(int i = 0; i < data.length; i++)
        {
            if (data[i] < min) {
                data[i] = min;
            }
            else if (data[i] > max) {
                data[i] = max;
            }
        }
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
