/*
 * Dagger member-injection binding for GcmHandler. attach asks the linker for the DeviceService
 * binding, getDependencies reports it as a members dependency, and injectMembers writes the
 * resolved instance into the handler's deviceService field. attach has to run before
 * injectMembers, because the binding field is null until then.
 */
package com.lorsara.android.io;

import com.lorsara.android.api.service.DeviceService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GcmHandler$$InjectAdapter extends Binding<GcmHandler>
    implements MembersInjector<GcmHandler> {
  private Binding<DeviceService> deviceServiceBinding;

  public GcmHandler$$InjectAdapter() {
    // The null provide key and the "members/" key mean this binding only fills fields of an
    // existing object and never constructs one.
    super(null, "members/com.lorsara.android.io.GcmHandler", false, com.lorsara.android.io.GcmHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceServiceBinding = (Binding<DeviceService>) linker.requestBinding("com.lorsara.android.api.service.DeviceService", com.lorsara.android.io.GcmHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deviceServiceBinding);
  }

  @Override
  public void injectMembers(GcmHandler object) {
    object.deviceService = deviceServiceBinding.get();
  }

}
