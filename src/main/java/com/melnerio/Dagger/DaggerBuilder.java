/*
 * Lazily builds and caches one static Dagger component; each caller gets the cached instance, and
 * the setter can swap in another component at any time.
 */
package com.melnerio.Dagger;

import android.content.Context;

import com.melnerio.Dagger.Modules.ContextModule;
import com.melnerio.Dagger.Modules.RoomModule;
import com.melnerio.tools.BaseClass;

public class DaggerBuilder {

    public static DialerComponent component;

    public static DialerComponent getDaggerComponent(Context context) {
        // Only the first call's context is used; once a component is cached, later contexts are
        // ignored.
        if (component == null) {
            component = DaggerDialerComponent.builder()
                    .contextModule(new ContextModule(context))
                    .roomModule(new RoomModule(BaseClass.getApplication()))
                    .build();
        }
        return component;
    }

    public static void setDaggerComponent(DialerComponent customComponent) {
        component = customComponent;
    }
}
