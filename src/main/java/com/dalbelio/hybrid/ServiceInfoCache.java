/*
 * Builds and caches, per service class, a table from Java method name to a reflective handle for
 * each JsMethod-annotated method declared on that class, and invokes entries by name. A table is
 * built on the first getInfo for a class and kept in the singleton's map afterwards. Annotated
 * methods must take no parameters or exactly one whose type accepts a JsCallProto, otherwise the
 * build throws IllegalArgumentException. A name missing from the table invokes nothing and is
 * reported as a tracking event.
 */
package com.dalbelio.hybrid;

import androidx.annotation.Nullable;

import app.hybrid.annotation.JsMethod;
import app.ubt2.UbtManager;
import app.ubt.event2.UbtEventBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ServiceInfoCache {
    /**
     * Call type 0 invokes with no arguments; 1 passes the JsCallProto as the sole argument.
     */
    public static final int CALL_TYPE_NO_ARG = 0;
    public static final int CALL_TYPE_WITH_PROTO = 1;

    public static ServiceInfoCache sInstance = new ServiceInfoCache();
    public final Map<Class, ServiceMethodInfo> mServiceMethodMap = new HashMap<>();

    private ServiceMethodInfo createInfo(Class clazz, @Nullable Method[] declaredMethods) {
        Map<MethodReference, String> methodMap = new HashMap<>();
        if (declaredMethods == null) {
            // getDeclaredMethods covers only methods declared on this class, so annotated methods
            // inherited from a superclass are not registered.
            declaredMethods = getDeclaredMethods(clazz);
        }

        for (Method method : declaredMethods){
            JsMethod jsMethod = method.getAnnotation(JsMethod.class);
            if (jsMethod == null) {
                continue;
            }

            Class<?>[] argTypes = method.getParameterTypes();
            int callType;
            if(argTypes.length > 0){
                // isAssignableFrom accepts JsCallProto or any supertype, so a parameter declared
                // as Object also passes.
                if (argTypes[0].isAssignableFrom(JsCallProto.class)) {
                    callType = CALL_TYPE_WITH_PROTO;
                } else {
                    throw new IllegalArgumentException("非法参数，第一个参数类型必须是JsCallProto");
                }
            }else{
                callType = CALL_TYPE_NO_ARG;
            }


            String methodName = method.getName();

            // Checked after the first-parameter test, so a method with a valid first parameter
            // plus extra ones is rejected here.
            if(argTypes.length>1){
                throw  new IllegalArgumentException("不允许超过一个参数类型，并且第一个参数类型必须是JsCallProto");
            }

            MethodReference methodRef = new MethodReference(callType, method);
            verifyAndPutHandler(methodMap, methodRef, methodName, clazz);
        }

        ServiceMethodInfo serviceMethodInfo = new ServiceMethodInfo(methodMap);
        // Stored before returning so later getInfo calls hit the map; a build that throws stores
        // nothing and is retried on the next call.
        mServiceMethodMap.put(clazz, serviceMethodInfo);

        return serviceMethodInfo;
    }

    private Method[] getDeclaredMethods(Class clazz){
        Method[] methods;
        try {
            methods = clazz.getDeclaredMethods();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            methods = new Method[0];
        }
        return methods;
    }

    private void verifyAndPutHandler(
            Map<MethodReference, String> methodMap, MethodReference methodRef, String methodName, Class clazz) {
        // Keys compare by call type and name only, so when an equal key is already present the
        // first method stays registered.
        String lastName = methodMap.get(methodRef);
        if (lastName != null && !methodName.equals(lastName)) {
            throw new IllegalArgumentException(
                    "在 类"
                            + clazz.getName()
                            + "中 已经注册了 jsMethod "
                            + lastName
                            + " 不要重复注册");
        }

        if (lastName == null) {
            methodMap.put(methodRef, methodName);
        }
    }

    public ServiceMethodInfo getInfo(Class serviceClass){
        ServiceMethodInfo info = mServiceMethodMap.get(serviceClass);
        if (info != null) {
            return info;
        } else {
            // A miss builds and stores the table, or throws if an annotated method has an invalid
            // signature.
            return createInfo(serviceClass, null);
        }
    }

    public static class MethodReference {
        public final int mCallType;
        public final Method mMethod;

        //used in hybrid
        public MethodReference(int callType, Method method) {
            mCallType = callType;
            mMethod = method;
            mMethod.setAccessible(true);
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || MethodReference.class != obj.getClass()) {
                return false;
            } else {
                MethodReference that = (MethodReference) obj;
                // Parameter types are ignored, so foo() and foo(JsCallProto) differ only by call
                // type.
                return mCallType == that.mCallType && mMethod.getName().equals(that.mMethod.getName());
            }
        }
        @Override
        public int hashCode() {
            return mCallType * 31 + mMethod.getName().hashCode();
        }

        //used in hybrid
        public void invoke(Object target, JsCallProto callProto) {
            Object[] methodArgs;
            try {
                switch (mCallType) {
                    case CALL_TYPE_NO_ARG: {
                        mMethod.invoke(target);
                        break;
                    }
                    case CALL_TYPE_WITH_PROTO: {
                        methodArgs = new Object[] {callProto};
                        mMethod.invoke(target, methodArgs);
                        break;
                    }
                }
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static class ServiceMethodInfo {
        public final Map<String, MethodReference> mJsMethodToNativeMethod = new HashMap<>();

        /**
         * Inverts the map so the Java method name becomes the lookup key matched against the name
         * the page sends; entries sharing a name overwrite each other.
         */
        public ServiceMethodInfo(Map<MethodReference, String> methodMap) {
            for (Map.Entry<MethodReference, String> entry : methodMap.entrySet()) {
                MethodReference value = entry.getKey();
                mJsMethodToNativeMethod.put(entry.getValue(), value);
            }
        }

        public void invokeService(String method, Object service, JsCallProto jsCallProto, String h5Url) {
            MethodReference methodRef = mJsMethodToNativeMethod.get(method);
            if(methodRef!=null){
                methodRef.invoke(service,jsCallProto);//直接方法调用
            } else {
                // An unregistered name runs nothing and sends no callback; it only records an
                // event with the page URL and requested method.
                UbtEventBuilder builder = new UbtEventBuilder("hitch_offline_h5_bridge_not_found","hitch");
                builder.putProperty("url",h5Url);
                builder.putProperty("offline_h5_bridge_method",method);
                UbtManager.getInstance().track(builder);
            }
        }
    }
}
