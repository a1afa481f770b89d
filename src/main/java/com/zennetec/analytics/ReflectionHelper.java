/*
 * Wraps Java reflection to read and write fields, find and call methods, and search the current
 * thread's stack. Field and declared-method lookups climb from the instance's class through its
 * superclasses and use setAccessible, so private members of parents are reached, while
 * findMethodByName, callNoArgMethod and invokeVarargsSafely see only public methods. The stack
 * searches all go through findStackElement, and callNoArgMethod and invokeVarargsSafely report
 * failures and return null instead of throwing.
 */
package com.zennetec.analytics;

import android.app.Activity;
import android.app.Application;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.StringUnscrambler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Helper methods to access/mutate field values in classes and instances
 * at runtime using reflection.
 *
 */

public final class ReflectionHelper {

    /**
     * Frames are scanned from the innermost call outward. The first frame whose class is target or
     * a subtype and whose method name matches ignoring case is taken, and the frame offset steps
     * further out is returned; with offset 1 a match at index 5 returns index 6, its caller.
     * Classes that cannot be loaded are logged and skipped, and a match too near the end lets the
     * scan go on.
     */
    private static StackTraceElement findStackElement(Class<?> target, String methodName, int offset) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        for(int i = 0; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            Class <?> caller = null;
            try {
                caller = Class.forName(element.getClassName());
            } catch (ClassNotFoundException e) {
                Logger.logf(1, ErrorReporter.decodeString(""), element.getClassName());
            }
            if(caller != null && target.isAssignableFrom(caller) && element.getMethodName().equalsIgnoreCase(methodName)) {
                if(i + offset < stackTrace.length) {
                    return stackTrace[i + offset];
                }
            }
        }
        return null;
    }

    /**
     * Any failure, such as no matching frame giving a null element or a class that cannot be
     * loaded, yields false.
     */
    static boolean isCallerApplication() {
        try {
            return Application.class.isAssignableFrom(Class.forName(findSdkCallerElement().getClassName()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks for an Activity frame under one method name, then under a second only if the first
     * finds none.
     */
    static StackTraceElement findActivityCallerElement() {
        StackTraceElement element = findStackElement(Activity.class, ErrorReporter.decodeString(""), 0);
        if(element != null) {
            return element;
        }
        return findStackElement(Activity.class, StringUnscrambler.unscramble(""), 0);

    }

    static StackTraceElement findThreadCaller() {
        return findStackElement(Thread.class, StringUnscrambler.unscramble(""), 3);
    }

    private static StackTraceElement findSdkCallerElement() {
        return findStackElement(SNAnalytics.class, ErrorReporter.decodeString(""), 1);
    }

    /**
     * Throws NoSuchFieldException when no class in the chain declares the field, and
     * IllegalArgumentException when value does not fit the field's type.
     */
    static void setFieldValue(Object instance, String fieldName, Object value) throws Exception {
        Field field = findDeclaredField(instance.getClass(), fieldName);

        if (field != null) {
            field.setAccessible(true);
            field.set(instance, value);
        }
    }

    /**
     * The cast to T is unchecked, so a wrong T fails only as a ClassCastException where the caller
     * assigns the result.
     */
    public static <T> T getFieldValueByName(Object instance, String fieldName) throws
            NoSuchFieldException, IllegalAccessException {

        Class<?> classChain = instance.getClass();

        return getFieldValueFromClass(instance, classChain, fieldName);
    }

    static <T> T getFieldValueFromClass(Object instance,
                                        Class<?> classChain,
                                        String fieldName) throws
            NoSuchFieldException, IllegalAccessException {

        Field field = findDeclaredField(classChain, fieldName);

        if (field != null) {
            field.setAccessible(true);

            @SuppressWarnings("unchecked")
            T unboxed = (T) field.get(instance);
            return unboxed;
        }

        return null;
    }

    /**
     * For a field declared on a grandparent, the class and its parent throw and the grandparent
     * returns it; once the chain runs out, the last NoSuchFieldException is rethrown.
     */
    private static Field findDeclaredField(Class<?> type, String fieldName)
            throws NoSuchFieldException {
        try {
            return type.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            Class<?> superclass = type.getSuperclass();

            if (superclass == null) {
                throw e;
            } else {
                return findDeclaredField(superclass, fieldName);
            }
        }
    }

    /**
     * Each class is scanned fully before its superclass, so subclass fields win; within one class
     * the order is that of getDeclaredFields. Null comes back for a null instance, for no match,
     * or for a null field value.
     */
    public static <T> T getFieldValueByType(Object instance,
                                            Class<?> desiredType) throws
            IllegalAccessException, IllegalArgumentException {

        if (instance == null) {
            return null;
        }

        Class<?> klass = instance.getClass();

        Field field = findFieldByType(klass, desiredType);

        if (field != null) {
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            T unboxed = (T) field.get(instance);
            return unboxed;
        }

        return null;
    }

    private static Field findFieldByType(Class<?> type, Class<?> desiredType) {

        while (type != null) {

            Field[] declaredFields = type.getDeclaredFields();

            for (Field field : declaredFields) {

                if (desiredType.isAssignableFrom(field.getType())) {
                    return field;
                }
            }

            type = type.getSuperclass();
        }

        return null;
    }

    private static Iterator<Method> createMethodIterator(String[] valid, Class<?> klass) {

        return new MethodLookup(CollectionUtils.iteratorOf(valid), klass);
    }

    /**
     * The class is read now, but lookup waits for iterator(), and each iterator() call starts a
     * new MethodLookup over the same names.
     */
    public static Iterable<Method> iterateMethods(final Object instance,
                                                  final String... validMethods) {

        final Class<?> klass = instance.getClass();

        return new Iterable<Method>() {
            @Override
            public Iterator<Method> iterator() {
                return createMethodIterator(validMethods, klass);
            }
        };
    }

    /**
     * Overloads are not told apart: the first public method with that name in getMethods order is
     * returned, or null.
     */
    public static Method findMethodByName(Object instance,
                                          String methodName) {

        Class<?> klass = instance.getClass();

        for (Method method: klass.getMethods()) {

            if (method.getName().equals(methodName)) {
                return method;
            }
        }

        return null;
    }

    /**
     * Null means the method returned null, is void, or failed; failures, including exceptions
     * thrown by the method itself, are reported rather than thrown.
     */
    public static Object callNoArgMethod(Object instance, String methodName) {

        try {
            Method m = instance.getClass().getMethod(methodName);
            return m.invoke(instance);
        } catch (Throwable ex) {
            ErrorReporter.logError(ex, ex.getMessage());
        }

        return null;
    }

    /**
     * Parameter types come from the first varArgCount arguments, with Integer, Float, Double and
     * Boolean mapped to primitives and null to Object, so (5, "a") looks for (int, String). A
     * method declared with long, a wrapper or a supertype is therefore not found. varArgCount must
     * not exceed varArgs.length.
     */
    public static Object invokeMethod(Object instance,
                                      String methodName,
                                      int varArgCount,
                                      Object... varArgs) throws
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            NoSuchMethodException {

        Class<?>[] klasses = new Class<?>[varArgCount];

        for (int i = 0; i < varArgCount; ++i) {
            Object varArg = varArgs[i];
            klasses[i] = (varArg == null) ? Object.class : toPrimitiveType(varArg.getClass());
        }

        Class<?> klass = instance.getClass();

        return invokeDeclaredMethod(klass, instance, methodName, klasses, varArgs);
    }

    /**
     * Applies the same type mapping to every argument, but searches only public methods.
     */
    public static Object invokeVarargsSafely(Object instance, String methodName, Object... params) {

        try {

            Class<?>[] klasses = new Class<?>[params.length];
            for (int i = 0; i < params.length; ++i) {
                klasses[i] = (params[i] == null) ? Object.class : toPrimitiveType(params[i].getClass());
            }
            Method m = instance.getClass().getMethod(methodName, klasses);
            return m.invoke(instance, params);
        } catch (Throwable ex) {
            ErrorReporter.logError(ex, ex.getMessage());
        }

        return null;
    }

    /**
     * Long, Short, Byte and Character stay as wrapper classes, so such arguments match only
     * parameters declared with the wrapper type.
     */
    private static Class<?> toPrimitiveType(Class<?> klass) {

        if (klass.isAssignableFrom(Integer.class)) {
            return Integer.TYPE;
        }
        if (klass.isAssignableFrom(Float.class)) {
            return Float.TYPE;
        }
        if (klass.isAssignableFrom(Double.class)) {
            return Double.TYPE;
        }
        if (klass.isAssignableFrom(Boolean.class)) {
            return Boolean.TYPE;
        }

        return klass;
    }

    /**
     * Exact types let callers reach methods taking long, interfaces or supertypes, which the
     * variants that infer types cannot find.
     */
    public static Object invokeMethodWithTypes(Object instance,
                                               String methodName,
                                               Class<?>[] parameterTypes,
                                               Object... varArgs) throws
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            NoSuchMethodException {

        Class<?> klass = instance.getClass();

        return invokeDeclaredMethod(klass, instance, methodName, parameterTypes, varArgs);
    }

    /**
     * Stops at the first class up the chain that declares these exact types; exceptions thrown by
     * the invoked method arrive wrapped in InvocationTargetException.
     */
    private static Object invokeDeclaredMethod(Class<?> klass,
                                               Object instance,
                                               String methodName,
                                               Class<?>[] parameterTypes,
                                               Object... varArgs) throws
            IllegalAccessException,
            IllegalArgumentException,
            InvocationTargetException,
            NoSuchMethodException {

        Method method;

        try {
            method = klass.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> superclass = klass.getSuperclass();

            if (superclass == null) {
                throw e;
            } else {
                return invokeDeclaredMethod(superclass, instance, methodName, parameterTypes, varArgs);
            }
        }

        method.setAccessible(true);

        return method.invoke(instance, varArgs);
    }

    /**
     * Breadth-first search over the class, its interfaces and its superclasses, comparing each
     * fully qualified name through StringUnscrambler.matches: for C extending B and implementing
     * I, it tests C, then I, then B, then their supertypes.
     */
    public static boolean hasSupertypeNamed(String candidate, Class<?> type) {

        LinkedList<Class<?>> classesToTest = new LinkedList<>();

        if (type == null) {
            return false;
        }

        classesToTest.add(type);

        while (!classesToTest.isEmpty()) {
            Class<?> tested = classesToTest.poll();

            if (StringUnscrambler.matches(candidate, tested.getName())) {
                return true;
            }

            // Add interfaces this class implements to the queue of classes to test
            for (Class<?> intface: tested.getInterfaces()) {
                classesToTest.add(intface);
            }

            Class<?> superclass = tested.getSuperclass();

            if (superclass != null) {
                classesToTest.add(superclass);
            }
        }

        return false;
    }

    /**
     * Builds one entry per public method: return type, name, then each parameter type followed by
     * its index, with separator strings between them; entry order follows getMethods, which is
     * unspecified.
     */
    static String buildMethodSignature(Class<?> klass) {

        Method[] members = klass.getMethods();

        StringBuilder signature = new StringBuilder();

        for (Method member: members) {
            Class<?>[] params = member.getParameterTypes();

            StringBuilder pSignature = new StringBuilder();

            for (int i = 0; i < params.length; ++i) {
                if (i > 0) pSignature.append(StringUnscrambler.unscramble(""));
                pSignature.append(params[i].getName());
                pSignature.append(ErrorReporter.decodeString(""));
                pSignature.append(i);
            }

            signature
                    .append(member.getReturnType().getName())
                    .append(StringUnscrambler.unscramble(""))
                    .append(member.getName())
                    .append(ErrorReporter.decodeString(""))
                    .append(pSignature.toString())
                    .append(StringUnscrambler.unscramble(""));
        }

        return signature.toString();
    }

    /**
     * Matches on method name alone, ignoring class and case, anywhere on the current stack.
     */
    static boolean isInStackTrace(String methodName) {
        if (StringUtils.isBlank(methodName)) {
            return false;
        }

        StackTraceElement [] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : elements) {
            if (element.getMethodName().equalsIgnoreCase(methodName)) {
                return true;
            }
        }

        return false;
    }

    // Decodes a scrambled string: characters are XORed alternately with two keys, from the end
    public static String decode(Object encoded) {
        // A non-String argument throws ClassCastException; an empty string returns an empty
        // string.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Handles two characters per step from the end: index i gets 0x5a and index i-1 gets 0x2b.
        // For length 3, indexes 2, 1 and 0 get 0x5a, 0x2b and 0x5a; for length 4 the first
        // character gets 0x2b. The break ends odd lengths after index 0.
        int i = length - 1;
        while (i >= 0) {
            char current = text.charAt(i);
            int previous = i - 1;
            chars[i] = (char) (current ^ 0x5a);
            if (previous < 0) {
                break;
            }
            i = previous - 1;
            chars[previous] = (char) (text.charAt(previous) ^ 0x2b);
        }
        return new String(chars);
    }
}
