/*
 * Dagger component that injects JedAIApiWrapperThreadSafe using bindings from AlarmModule and from
 * a required AppComponent dependency.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;

@Component(
    modules = {AlarmModule.class},
    dependencies = AppComponent.class)
public interface JedAIApiComponent {
  void inject(JedAIApiWrapperThreadSafe jedaiApi);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder setContext(Context context);

    Builder setDependencies(AppComponent appComponent);

    @BindsInstance
    Builder setMainHandler(@Named(value = "main") Handler handler);

    /**
     * Every setter should be called before build, because the generated builder rejects a missing
     * instance or dependency.
     */
    JedAIApiComponent build();
  }
}
