// Stand-in for the Firebase Realtime Database SDK (com.google.firebase:firebase-database), which no registry here serves.
// Turns the app's objects into stored values (maps, lists, strings, numbers, booleans) and back, through their
// getters and setters or public fields, as the SDK does.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private Values() {
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    /** A deep copy, so a snapshot never changes after it is taken. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(copy(item));
            return copy;
        }
        return value;
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        // Every other Number type, such as BigDecimal or AtomicInteger, is stored through
        // longValue, whereas the SDK throws for number types other than int, long, short, byte,
        // float and double.
        if (value instanceof Number) return ((Number) value).longValue();
        // The SDK refuses a Character with a DatabaseException, while the stub stores it as a
        // one-character string.
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object plain = toPlain(entry.getValue());
                // Any key is stored through String.valueOf here, while the SDK accepts only String
                // keys and throws on others.
                if (plain != null) map.put(String.valueOf(entry.getKey()), plain);
            }
            return map;
        }
        // Any Collection, a Set for example, becomes a list here, whereas the SDK serializes only
        // Lists and throws for other collections.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(toPlain(item));
            return list;
        }
        // Arrays are turned into lists here, while the SDK refuses to serialize arrays and throws.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(toPlain(Array.get(value, i)));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                String name = propertyOfGetter(method);
                if (name == null) continue;
                Object plain = toPlain(method.invoke(value));
                if (plain != null) map.put(name, plain);
            }
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) continue;
                Object plain = toPlain(field.get(value));
                if (plain != null) map.put(field.getName(), plain);
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to store " + value.getClass().getName(), e);
        }
        return map;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T toObject(Object value, Class<T> type) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number number = (Number) value;
            // intValue keeps only the low 32 bits, so a stored 4294967297 becomes 1; the SDK
            // instead throws a DatabaseException for a value outside the int range.
            if (boxed == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (boxed == Long.class) return (T) Long.valueOf(number.longValue());
            if (boxed == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(number.floatValue());
        }
        if (value instanceof String && type.isEnum()) return (T) Enum.valueOf((Class<Enum>) type, (String) value);
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getName() + " to " + type.getName());
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String name = String.valueOf(entry.getKey());
                Method setter = setterOf(type, name);
                if (setter != null) {
                    setter.invoke(object, toObject(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.set(object, toObject(entry.getValue(), field.getType()));
                    }
                } catch (NoSuchFieldException ignored) {
                    // a stored property this class doesn't have is skipped, as by the SDK
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName(), e);
        }
    }

    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) return null;
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2 && box(method.getReturnType()) == Boolean.class) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static Method setterOf(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) return method;
        }
        return null;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
