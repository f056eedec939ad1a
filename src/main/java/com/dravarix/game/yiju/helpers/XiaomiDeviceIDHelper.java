/*
 * Gets the advertising identifier by reflection on a platform class that exists only on some
 * devices. The constructor loads the class, creates an instance and looks up the getter methods,
 * logging each failure. getOaid then invokes the stored method on that instance. Any missing piece
 * leaves a null field, and the result is then null.
 */
package com.dravarix.game.yiju.helpers;

import android.content.Context;

import java.lang.reflect.Method;

public class XiaomiDeviceIDHelper {

    private Context context;
    private Class providerClass;
    private Object providerInstance;
    private Method oaidMethod;


    public XiaomiDeviceIDHelper(Context context) {
        this.context = context;
        // If the class cannot be loaded, providerClass stays null, so each getMethod call below
        // throws and is caught. oaidMethod then stays null.
        try{
            // 1. 获取提供者类的对象
            this.providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            this.providerInstance = providerClass.newInstance();
        }catch(Exception e){
            e.printStackTrace();
        }
        // 2. 获取方法
        // getDefaultUDID
        try {
            providerClass.getMethod("getDefaultUDID", Context.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        // getOAID
            try {
                // This is the only lookup whose result is kept; invokeIdMethod depends on it.
                this.oaidMethod = providerClass.getMethod("getOAID", Context.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        // getVAID
        try {
            providerClass.getMethod("getVAID", Context.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        // getAAID
        try {
            providerClass.getMethod("getAAID", Context.class);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private String invokeIdMethod(Context context, Method method){
        // Both the instance and the method must be present. Any exception from invoke, including a
        // failed cast to String, is logged and yields null.
        if(providerInstance != null && method != null){
            try {
                return (String) method.invoke(providerInstance, context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getOaid(){
        return invokeIdMethod(this.context, this.oaidMethod);
    }
}
