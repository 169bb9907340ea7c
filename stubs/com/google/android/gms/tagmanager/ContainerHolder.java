// Stand-in for com.google.android.gms.tagmanager.ContainerHolder (play-services-tagmanager, which
// no registry here serves): the Result that TagManager.loadContainerPreferNonDefault delivers; the
// app only keeps it. Result and Releasable are the real play-services-basement ones.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface ContainerHolder extends Result, Releasable {
}
