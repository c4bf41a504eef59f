// Stand-in for DataFixerUpper's DynamicOps: how one serialized form (here NBT) builds and reads values.
package com.mojang.serialization;

import java.util.*;

/** Each getter gives null when the value is not of that kind. */
public interface DynamicOps<T> {
    T createString(String value);

    String getString(T value);

    T createInt(int value);

    Integer getInt(T value);

    T createList(List<T> values);

    List<T> getList(T value);

    T createMap(Map<String, T> values);

    Map<String, T> getMap(T value);
}
