/*
 * Loads the native library and returns an integer from one of its native calls, or 0 when loading
 * fails.
 */
package com.obreria.dwlymnq.vivo;

public class NativeLibLoader {
    private static final String libName = "dwlyv";

    /**
     * Returns true only when loading throws no Exception or link error.
     */
    public static final boolean loadLibrary() {
        try {
            System.loadLibrary(libName);
            return true;
        }catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }
    
    public static int getNum()
    {
        // The library load is attempted on every call to getNum.
        if (loadLibrary())
        {
            return a("iahO1CqOS6ZSJeion");
        }else
        {
        	return 0;
        }
    }

    public static native int b();

    public static native int a(String str);
}
