/*
 * Handles calls on a dynamic proxy by forwarding every invocation, with this handler and the
 * proxy, method and arguments, to NativeBridge.l with selector 26.
 */
package com.dx.mobile.risk.device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGL;

public class EglProxyHandler implements InvocationHandler {
    public final EGL egl;

    public EglProxyHandler(EGL egl) {
        this.egl = egl;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return NativeBridge.l(26, this, proxy, method, args);
    }
}
