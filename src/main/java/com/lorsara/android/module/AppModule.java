package com.lorsara.android.module;

import com.squareup.otto.Bus;
import com.lorsara.android.Application;
import com.lorsara.android.Configuration;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the two bindings ApplicationModule depends on but does not provide: the Application
 * and its Configuration. Bus is listed so the Application can read the graph's single Bus with
 * ObjectGraph.get.
 */
@Module(injects = {
        Bus.class
}, complete = false, library = true)
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides Application application() {
        return application;
    }

    @Provides Configuration configuration() {
        return application.getConfiguration();
    }
}
