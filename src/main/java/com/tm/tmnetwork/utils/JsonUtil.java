/*
 * Wraps one shared, statically built Gson instance for parsing and writing JSON. Both parse
 * methods return null for empty or literal "null" text.
 */
package com.tm.tmnetwork.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtil {

  private JsonUtil() {
  }
  // Doubles holding whole numbers are written as integers
  private static final Gson G = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

    // Also configured: serializeNulls writes null fields as null, and disableHtmlEscaping keeps
    // characters such as < and = unescaped.
    @Override public JsonElement serialize(Double aDouble, Type type, JsonSerializationContext jsonSerializationContext) {
      // Math.round returns a long that is cast to int. For example, 3.0 becomes 3, which is equal,
      // so it is written as 3; 2.5 rounds to 3, which is not equal, so it is written as 2.5.
      // Values beyond the int range change in the cast and fall back to double output.
      Integer valueInt = (int) Math.round(aDouble);
      if (valueInt.intValue() == aDouble.doubleValue()) {
        return new JsonPrimitive(valueInt);
      }
      return new JsonPrimitive(aDouble);
    }
  }).disableHtmlEscaping().serializeNulls().create();

  public static <T> T fromJson(String text, Class<T> clz) {
    if (TextUtils.isEmpty(text) || TextUtils.equals("null", text)) {
      return null;
    }
    try {
      return G.fromJson(text, clz);
    } catch (JsonSyntaxException ex) {
      return null;
    }
  }

  public static <T> T fromJson(String text, Type type) {
    if (TextUtils.isEmpty(text) || TextUtils.equals("null", text)) {
      return null;
    }
    // Unlike the Class overload, there is no catch here, so a JsonSyntaxException reaches the
    // caller.
    return G.fromJson(text, type);
  }

  public static <T> String toJson(T src) {
    return G.toJson(src);
  }

  public static String paramValue2String(Object value) {
    // Strings pass through unchanged, so "a" stays a rather than becoming "\"a\"". Any other
    // value, null included, goes through toJson, so null becomes the text null.
    if (value instanceof String) {
      return (String) value;
    } else {
      return toJson(value);
    }
  }

}
