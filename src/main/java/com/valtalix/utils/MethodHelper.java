package com.valtalix.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Retry support: runs a screen's recorded step again by its name.
 */
public class MethodHelper {

    /**
     * Calls the no-argument method methodName declared in cls on target (private steps included).
     * Overloads with arguments are skipped on purpose: a step and its public API call may share a name.
     * Nothing happens when no step was recorded or the class has no such method.
     */
    public static void reExecuteMethod(Object target, Class cls, String methodName) {
        if (target == null || cls == null || methodName == null)
            return;
        try {
            Method method = cls.getDeclaredMethod(methodName);
            method.setAccessible(true);
            method.invoke(target);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            Log.e("MethodHelper", "cannot re-run " + methodName, e);
        }
    }
}
