/*
 * Static field injectors for ProgressDisplayViewService, each writing one dependency straight into
 * a field of the given instance. Method and parameter names do not match the fields they set. For
 * example, injectDisplayHelper fills connectivitySource and injectProgressView fills storage, so
 * check the assignment to see which field a method writes. No method checks for null, and the
 * fields stay null until their injector has run.
 */
package com.belnonex.evmelix.loading.upload;

import keepawake.KeepAwakeFactory;

import app.download5.FileOperationFactory;
import app.download5.HistoryRecorder;

import files.FileItemFormatter;

import app.notification.NotificationFactory;

import availability.NetworkAvailability;

import state2.PageViewModel;

public abstract class ProgressDisplayViewServiceInjector {
    public static void injectDisplayHelper(ProgressDisplayViewService instance, PageViewModel helper) {
        instance.connectivitySource = helper;
    }

    public static void injectProgressTracker(ProgressDisplayViewService instance, FileOperationFactory tracker) {
        instance.requestFactory = tracker;
    }

    public static void injectProgressView(ProgressDisplayViewService instance, KeepAwakeFactory view) {
        instance.storage = view;
    }

    public static void injectProgressModel(ProgressDisplayViewService instance, FileItemFormatter model) {
        instance.pathResolver = model;
    }

    public static void injectConnectivityChecker(ProgressDisplayViewService instance, NetworkAvailability connectivityChecker) {
        instance.networkMonitor = connectivityChecker;
    }

    public static void injectUploadObserver(ProgressDisplayViewService instance, NotificationFactory observer) {
        instance.notificationBuilder = observer;
    }

    public static void injectUploadController(ProgressDisplayViewService instance, HistoryRecorder controller) {
        instance.offlineCache = controller;
    }
}
