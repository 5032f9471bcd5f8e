/*
 * Declares a callback through which a single text value is handed to whoever implements it.
 */
package com.rendavik.app.singleton;

public interface MyEventListener {

    void  sendDataToActivity(String value);
}
