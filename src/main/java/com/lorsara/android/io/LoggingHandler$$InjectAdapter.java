/*
 * Dagger member-injection binding for LoggingHandler. attach asks the linker for the DeviceService
 * binding, getDependencies lists it as a members dependency, and injectMembers assigns the
 * resolved instance to the handler's deviceService field. attach has to run before injectMembers,
 * since the binding field is null until then.
 */
package com.lorsara.android.io;

import com.lorsara.android.api.service.DeviceService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LoggingHandler$$InjectAdapter extends Binding<LoggingHandler>
    implements MembersInjector<LoggingHandler> {
  private Binding<DeviceService> deviceServiceBinding;

  public LoggingHandler$$InjectAdapter() {
    // The null provide key and the "members/" key make this a field-only binding that never
    // constructs a LoggingHandler.
    super(null, "members/com.lorsara.android.io.LoggingHandler", false, com.lorsara.android.io.LoggingHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceServiceBinding = (Binding<DeviceService>) linker.requestBinding("com.lorsara.android.api.service.DeviceService", com.lorsara.android.io.LoggingHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deviceServiceBinding);
  }

  @Override
  public void injectMembers(LoggingHandler object) {
    object.deviceService = deviceServiceBinding.get();
  }

}
