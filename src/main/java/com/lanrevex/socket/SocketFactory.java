/*
 * Decodes incoming bytes in two steps. buildProtocalF parses the outer ProtocolFrame.
 * geneProtocalObject then rewrites the frame's type name to a nested class under
 * jalvidor.gateway.Ap$ and calls that class's static parseFrom on the inner data by reflection.
 * Checked failures are printed rather than thrown, so callers get a null frame or a result whose
 * fields are only partly filled. One shared instance comes from a synchronized getInstance and
 * keeps no state between calls.
 */
package com.lanrevex.socket;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;

import jalvidor.gateway.Frame;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SocketFactory {
    private static SocketFactory instance = null;
    private static final String PACKAGE_PREFIX = "jalvidor.gateway.";

    private SocketFactory() {
    }

    public synchronized static SocketFactory getInstance() {
        if (instance == null) {
            instance = new SocketFactory();
        }

        return instance;
    }

    /**
     * 把收到的字节流转换成对象 */
    public Frame.ProtocolFrame buildProtocalF(byte[] bytes) {
        // Stays null when the bytes are not a valid frame, so the caller must check for null.
        Frame.ProtocolFrame mainBuf = null;

        try {
            mainBuf = Frame.ProtocolFrame.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        return mainBuf;
    }

    /**
     * result stays null when the class or its parseFrom cannot be found or parsing fails; typeName
     * holds the rewritten name.
     */
    public static class ProtocalResult {
        public Object result;
        public String typeName;
        public int sequence;

        public ProtocalResult() {
        }
    }

    public ProtocalResult geneProtocalObject(Frame.ProtocolFrame protoFrame) {
        ProtocalResult jfr = new ProtocalResult();

        if (protoFrame != null) {
            String typeName = protoFrame.getTypeName();
            byte[] data = protoFrame.getData().toByteArray();

            // A null frame or an empty type name returns a result with every field left at its
            // default.
            if (!TextUtils.isEmpty(typeName)) {

                try {
                    // Example: "jalvidor.gateway.Login" becomes "jalvidor.gateway.Ap$Login", the binary
                    // name that Class.forName needs for a nested class.
                    typeName = typeName.replace(PACKAGE_PREFIX,
                        PACKAGE_PREFIX + "Ap$");

                    // Set before the reflection step, so both fields are filled even when decoding
                    // fails.
                    jfr.sequence = protoFrame.getSequence();
                    jfr.typeName = typeName;

                    //通过反射获取生成的类
                    Class cls = Class.forName(typeName);

                    Method m = cls.getDeclaredMethod("parseFrom",new Class[]{byte[].class});
                    if (m != null) {
                        m.setAccessible(true);
                        // The receiver is null because parseFrom is static, and a parse error
                        // inside it arrives as InvocationTargetException.
                        Object invokeObj = m.invoke(null,data);
                        if (invokeObj != null) {
                            jfr.result = invokeObj;
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }

        return jfr;
    }

}
