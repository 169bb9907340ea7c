/*
 * Keeps a single Tag Manager ContainerHolder in a static field shared by the whole process; each
 * setContainerHolder call replaces the previous value.
 */
package com.melnerio.gtm;

import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {
    private static ContainerHolder containerHolder;

    /** Utility class; don't instantiate. */
    private ContainerHolderSingleton() {
    }

    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }

}
