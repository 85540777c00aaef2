/*
 * Adds the location's id under "location" to an event's properties, creating the map when it is
 * null, and writes each event with its properties to the Android log under the Analytics tag.
 */
package analytics;

import android.util.Log;

import com.belletec.rider.data.model.TFRLocation;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
  public static Map<String, Object> buildProperties(Map<String, Object> properties, TFRLocation location) {
    if (properties == null) {
      properties = new HashMap<>();
    }
    if (location != null) {
      properties.put("location", location.id);
    }
    return properties;
  }

  public static void logEvent(String event, Map<String, Object> properties) {
    Log.i("Analytics", event + " " + properties);
  }
}
