/*
 * Fans deny and allow out to several DeviceSleep controllers so they act as one. Calls reach the
 * controllers in the order they were passed to the constructor.
 */
package com.belnonex.evmelix.core.device_sleep;

import java.util.Arrays;
import java.util.List;

public class CompositeDeviceSleep implements DeviceSleep {
    private final List<DeviceSleep> controllers;

    public CompositeDeviceSleep(DeviceSleep... deviceSleeps) {

        // Arrays.asList gives a fixed-size list backed by the varargs array.
        controllers = Arrays.asList(deviceSleeps);
    }

    @Override
    public void deny() {
        for (DeviceSleep controller : controllers) {

            controller.deny();
        }
    }

    @Override
    public void allow() {
        for (DeviceSleep controller : controllers) {

            controller.allow();
        }
    }
}
