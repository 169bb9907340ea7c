package com.melnerio;

import com.melnerio.ui.MyApp;

import org.pjsip.pjsua2.Endpoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM's part: the tests share one JVM, and the do-nothing libpjsua2 can be loaded by one class
 * loader only. A test class with shadows of its own gets its own Robolectric class loader; with
 * this shadow MyApp finds the library as already loaded (by the other tests' loader) and only
 * makes its Endpoint, as its static initialiser does after the load.
 */
@Implements(MyApp.class)
public class SipLibraryLoaded {
    @Implementation
    protected static void __staticInitializer__() {
        MyApp.ep = new Endpoint();
    }
}
