// Stand-in for DataFixerUpper's JsonOps.
package com.mojang.serialization;

import java.util.*;
import com.google.gson.*;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }

    @Override
    public String getString(JsonElement value) {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() ? value.getAsString() : null;
    }

    @Override public JsonElement createInt(int value) { return new JsonPrimitive(value); }

    @Override
    public Integer getInt(JsonElement value) {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsInt() : null;
    }

    @Override
    public JsonElement createList(List<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override
    public List<JsonElement> getList(JsonElement value) {
        return value.isJsonArray() ? new ArrayList<>(value.getAsJsonArray().asList()) : null;
    }

    @Override
    public JsonElement createMap(Map<String, JsonElement> values) {
        JsonObject object = new JsonObject();
        values.forEach(object::add);
        return object;
    }

    @Override
    public Map<String, JsonElement> getMap(JsonElement value) {
        return value.isJsonObject() ? new LinkedHashMap<>(value.getAsJsonObject().asMap()) : null;
    }
}
