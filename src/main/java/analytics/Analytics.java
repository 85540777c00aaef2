package analytics;

import android.util.Log;

import com.belletec.rider.data.model.TFRLocation;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
  public static Map<String, Object> buildProperties(Map<String, Object> properties, TFRLocation location) {
    Map<String, Object> result = properties == null ? new HashMap<>() : properties;
    if (location != null) {
      result.put("location", location.id);
    }
    return result;
  }

  public static void logEvent(String event, Map<String, Object> properties) {
    Log.i("Analytics", event + " " + properties);
  }
}
