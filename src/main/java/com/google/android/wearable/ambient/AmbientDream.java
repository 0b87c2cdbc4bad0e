package com.google.android.wearable.ambient;

import android.service.dreams.DreamService;

/**
 * The dream that shows ambient mode while the watch dozes.
 */
public class AmbientDream extends DreamService {
}
