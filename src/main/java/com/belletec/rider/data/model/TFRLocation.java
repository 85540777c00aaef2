/*
 * Decodes the location saved as JSON under "location" in default shared preferences; with no saved
 * entry, Gson's fromJson returns null.
 */
package com.belletec.rider.data.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class TFRLocation {
  public int id;

  public static TFRLocation loadLocation(Context context) {
    return new Gson().fromJson(
        PreferenceManager.getDefaultSharedPreferences(context).getString("location", null),
        TFRLocation.class);
  }
}
