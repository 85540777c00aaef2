package com.belletec.rider.data.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class TFRLocation {
  public int id;

  public static TFRLocation loadLocation(Context context) {
    String json = PreferenceManager.getDefaultSharedPreferences(context).getString("location", null);
    return json == null ? null : new Gson().fromJson(json, TFRLocation.class);
  }
}
