package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ServiceMembersInjector implements MembersInjector {
    private Provider<SensorListenerRegistry> cellRegistrarProvider;

    private Provider<SensorListenerRegistry> networkRegistrarProvider;

    private Provider<SensorListenerRegistry> motionRegistrarProvider;

    private Provider<SensorListenerRegistry> locationRegistrarProvider;

    private Provider<SensorListenerRegistry> batteryRegistrarProvider;

    private Provider<SensorListenerRegistry> passiveLocationRegistrarProvider;

    private Provider<SensorListenerRegistry> sensorRegistrarProvider;
    private Provider<SensorListenerRegistry> bluetoothRegistrarProvider;

    private Provider<SensorListenerRegistry> gpsRegistrarProvider;

    private Provider<Handler> handlerProvider;

    public ServiceMembersInjector(Provider<SensorListenerRegistry> cellRegistrarProvider,
            Provider<SensorListenerRegistry> networkRegistrarProvider, Provider<SensorListenerRegistry> motionRegistrarProvider,
            Provider<SensorListenerRegistry> locationRegistrarProvider, Provider<SensorListenerRegistry> batteryRegistrarProvider,
            Provider<SensorListenerRegistry> passiveLocationRegistrarProvider, Provider<SensorListenerRegistry> sensorRegistrarProvider,
            Provider<SensorListenerRegistry> bluetoothRegistrarProvider, Provider<SensorListenerRegistry> gpsRegistrarProvider,
            Provider<Handler> handlerProvider) {
        this.cellRegistrarProvider = cellRegistrarProvider;
        this.networkRegistrarProvider = networkRegistrarProvider;
        this.motionRegistrarProvider = motionRegistrarProvider;
        this.locationRegistrarProvider = locationRegistrarProvider;
        this.batteryRegistrarProvider = batteryRegistrarProvider;
        this.passiveLocationRegistrarProvider = passiveLocationRegistrarProvider;
        this.sensorRegistrarProvider = sensorRegistrarProvider;
        this.bluetoothRegistrarProvider = bluetoothRegistrarProvider;
        this.gpsRegistrarProvider = gpsRegistrarProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public void injectMembers(Object o) {
        SensorLocationRegistry instance = (SensorLocationRegistry) o;
        setHandler(instance, handlerProvider.get());
        setCellRegistrar(instance, DoubleCheck.lazy(cellRegistrarProvider));
        setNetworkRegistrar(instance, DoubleCheck.lazy(networkRegistrarProvider));
        setMotionRegistrar(instance, DoubleCheck.lazy(motionRegistrarProvider));
        setBluetoothRegistrar(instance, DoubleCheck.lazy(bluetoothRegistrarProvider));
        setBatteryRegistrar(instance, DoubleCheck.lazy(batteryRegistrarProvider));
        setPassiveLocationRegistrar(instance, DoubleCheck.lazy(passiveLocationRegistrarProvider));
        setGpsRegistrar(instance, DoubleCheck.lazy(gpsRegistrarProvider));
        setLocationRegistrar(instance, DoubleCheck.lazy(locationRegistrarProvider));
        setSensorRegistrar(instance, DoubleCheck.lazy(sensorRegistrarProvider));
    }

    public static void setHandler(SensorLocationRegistry instance, Handler handler) {
        instance.handler = handler;
    }

    public static void setCellRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.cellRegistrar = lazy;
    }

    public static void setNetworkRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.networkRegistrar = lazy;
    }

    public static void setMotionRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.motionRegistrar = lazy;
    }

    public static void setBluetoothRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.bluetoothRegistrar = lazy;
    }

    public static void setBatteryRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.batteryRegistrar = lazy;
    }

    public static void setPassiveLocationRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.passiveLocationRegistrar = lazy;
    }

    public static void setGpsRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.gpsRegistrar = lazy;
    }

    public static void setLocationRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.locationRegistrar = lazy;
    }

    public static void setSensorRegistrar(SensorLocationRegistry instance, Lazy<SensorListenerRegistry> lazy) {
        instance.sensorRegistrar = lazy;
    }
}
