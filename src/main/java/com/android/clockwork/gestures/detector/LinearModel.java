/*
 * Holds a linear scorer, made of an intercept plus one weight per named feature, and builds it
 * from a UTF-8 text raw resource. fromResource takes the intercept from the first line and a
 * feature weight from each later line shaped like "[name] * weight". Lines that do not match the
 * feature pattern are skipped. A read error keeps whatever was parsed before it, while a missing
 * resource or an unsupported encoding returns null.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;
import android.content.res.Resources;

import com.google.common.base.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a linear model to be used for calculating features' sum weighted to come up with a
 * classification answer.
 * @hide
 */
final class LinearModel {
    private final float mIntercept;
    private final Map<String, Float> mFeatureWeights;

    public LinearModel(float intercept, Map<String, Float> featuresWeights) {
      this.mIntercept = intercept;

      Preconditions.checkNotNull(featuresWeights);
      // The map is stored without copying, and getFeatureWeights hands back this same instance, so
      // changes made by either side show up in the model.
      this.mFeatureWeights = featuresWeights;
    }

    /**
     * Reads linear model files from raw resources.
     */
    public static LinearModel fromResource(Context context, int resourceId) {
      try {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

        // A feature name must be lowercase letters, digits or underscores inside brackets,
        // followed by " * " and an optionally negative decimal; anything after that is ignored.
        // For example, "[peak_x] * -0.25 extra" yields peak_x with weight -0.25.
        final Pattern lineLeadingPrefix = Pattern.compile("\\[([a-z_0-9]+)\\]\\ \\*\\ ([-]?\\d*\\.?\\d*).*");

        float intercept = 0.0f;
        Map<String, Float> featuresWeights = new HashMap<String, Float>();
        try {
          String line = null;
          // Counts the lines read, so only line zero is treated as the intercept.
          int count = 0;
          while((line = reader.readLine()) != null) {
            Matcher matcher;

            // Intercept is in first line of the file, preceded by no feature name, so we use
            // another regular expression to grab and parse it.
            if (count == 0) {
              Pattern p = Pattern.compile("([-]?\\d*\\.?\\d*).*");
              matcher = p.matcher(line);
              if (matcher.matches()) {
                intercept = Float.parseFloat(matcher.group(1));
                logDebug("Intercept: " + intercept);
              }
            } else {
              matcher = lineLeadingPrefix.matcher(line);
              if (matcher.matches()) {
                final String featureName = matcher.group(1);
                final float featureWeight = Float.parseFloat(matcher.group(2));

                // A repeated feature name overwrites the earlier weight.
                featuresWeights.put(featureName, featureWeight);
                logDebug("feature: " + featureName + " * " + featureWeight);
              }
            }

            count++;
          }
          reader.close();
        } catch (IOException e) {
          logDebug("Couldn't read line for resource " + resourceId);
        }

        return new LinearModel(intercept, featuresWeights);
      } catch (Resources.NotFoundException e) {
        logDebug("Couldnt open resource " + resourceId);
      } catch (UnsupportedEncodingException e) {
        logDebug("Couldnt open input stream for resource " + resourceId);
      }
      // Reached only after a resource or encoding failure, so callers must handle a null model.
      return null;
    }

    public float getIntercept() {
      return mIntercept;
    }

    public Map<String, Float> getFeatureWeights() {
      return mFeatureWeights;
    }

    private static void logDebug(String message) {
      // Debug output is disabled.
    }
}
