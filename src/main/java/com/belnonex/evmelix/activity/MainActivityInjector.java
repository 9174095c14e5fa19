package com.belnonex.evmelix.activity;

import providers.CameraViewModelProvider;

import app.domain.repository.AutoUploadPromptDialog;
import app.activitycallbacks.PoolCache;
import app.encryption.EncryptionMessagePresenter;
import app.ui.navigation.FragmentNavigator;
import app.crypto.FileProcessingManager;

/**
 * Writes injected values straight into MainActivity fields. Each method sets one field and does no
 * checks, so a null argument is stored as it is.
 */
public abstract class MainActivityInjector {


    /**
     * The numbered camera providers share one type, so each needs its own setter and field; the
     * suffix decides which field is filled.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider1(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider1) {
        mainActivity.cameraViewModelProvider1 = cameraViewModelProvider1;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider2(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider2) {
        mainActivity.cameraViewModelProvider2 = cameraViewModelProvider2;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider3(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider3) {
        mainActivity.cameraViewModelProvider3 = cameraViewModelProvider3;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider4(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider4) {
        mainActivity.cameraViewModelProvider4 = cameraViewModelProvider4;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider5(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider5) {
        mainActivity.cameraViewModelProvider5 = cameraViewModelProvider5;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider6(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider6) {
        mainActivity.cameraViewModelProvider6 = cameraViewModelProvider6;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider7(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider7) {
        mainActivity.cameraViewModelProvider7 = cameraViewModelProvider7;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider8(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider8) {
        mainActivity.cameraViewModelProvider8 = cameraViewModelProvider8;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider9(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider9) {
        mainActivity.cameraViewModelProvider9 = cameraViewModelProvider9;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider10(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider10) {
        mainActivity.cameraViewModelProvider10 = cameraViewModelProvider10;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider11(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider11) {
        mainActivity.cameraViewModelProvider11 = cameraViewModelProvider11;
    }

    /**
     * Sets the navigator field; non-camera setters sit among the numbered ones, and the order of
     * the methods carries no meaning.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectFragmentNavigator(MainActivity mainActivity, FragmentNavigator fragmentNavigator) {
        mainActivity.fragmentNavigator = fragmentNavigator;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider12(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider12) {
        mainActivity.cameraViewModelProvider12 = cameraViewModelProvider12;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider13(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider13) {
        mainActivity.cameraViewModelProvider13 = cameraViewModelProvider13;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider14(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider14) {
        mainActivity.cameraViewModelProvider14 = cameraViewModelProvider14;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider15(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider15) {
        mainActivity.cameraViewModelProvider15 = cameraViewModelProvider15;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider16(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider16) {
        mainActivity.cameraViewModelProvider16 = cameraViewModelProvider16;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider17(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider17) {
        mainActivity.cameraViewModelProvider17 = cameraViewModelProvider17;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider18(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider18) {
        mainActivity.cameraViewModelProvider18 = cameraViewModelProvider18;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider19(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider19) {
        mainActivity.cameraViewModelProvider19 = cameraViewModelProvider19;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider20(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider20) {
        mainActivity.cameraViewModelProvider20 = cameraViewModelProvider20;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider21(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider21) {
        mainActivity.cameraViewModelProvider21 = cameraViewModelProvider21;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider22(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider22) {
        mainActivity.cameraViewModelProvider22 = cameraViewModelProvider22;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider23(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider23) {
        mainActivity.cameraViewModelProvider23 = cameraViewModelProvider23;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider24(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider24) {
        mainActivity.cameraViewModelProvider24 = cameraViewModelProvider24;
    }

    /**
     * Sets the pool cache field; like the other setters it does no null check.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectPoolCache(MainActivity mainActivity, PoolCache poolCache) {
        mainActivity.poolCache = poolCache;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider25(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider25) {
        mainActivity.cameraViewModelProvider25 = cameraViewModelProvider25;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider26(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider26) {
        mainActivity.cameraViewModelProvider26 = cameraViewModelProvider26;
    }

    /**
     * Sets the auto-upload prompt dialog field.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectAutoUploadPromptDialog(MainActivity mainActivity, AutoUploadPromptDialog autoUploadPromptDialog) {
        mainActivity.autoUploadPromptDialog = autoUploadPromptDialog;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider27(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider27) {
        mainActivity.cameraViewModelProvider27 = cameraViewModelProvider27;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider28(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider28) {
        mainActivity.cameraViewModelProvider28 = cameraViewModelProvider28;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider29(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider29) {
        mainActivity.cameraViewModelProvider29 = cameraViewModelProvider29;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider30(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider30) {
        mainActivity.cameraViewModelProvider30 = cameraViewModelProvider30;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider31(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider31) {
        mainActivity.cameraViewModelProvider31 = cameraViewModelProvider31;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider32(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider32) {
        mainActivity.cameraViewModelProvider32 = cameraViewModelProvider32;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider33(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider33) {
        mainActivity.cameraViewModelProvider33 = cameraViewModelProvider33;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider34(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider34) {
        mainActivity.cameraViewModelProvider34 = cameraViewModelProvider34;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider35(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider35) {
        mainActivity.cameraViewModelProvider35 = cameraViewModelProvider35;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider36(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider36) {
        mainActivity.cameraViewModelProvider36 = cameraViewModelProvider36;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider37(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider37) {
        mainActivity.cameraViewModelProvider37 = cameraViewModelProvider37;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider38(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider38) {
        mainActivity.cameraViewModelProvider38 = cameraViewModelProvider38;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider39(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider39) {
        mainActivity.cameraViewModelProvider39 = cameraViewModelProvider39;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider40(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider40) {
        mainActivity.cameraViewModelProvider40 = cameraViewModelProvider40;
    }

    /**
     * Sets the encryption message presenter field.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectEncryptionMessagePresenter(MainActivity mainActivity, EncryptionMessagePresenter encryptionMessagePresenter) {
        mainActivity.encryptionMessagePresenter = encryptionMessagePresenter;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider41(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider41) {
        mainActivity.cameraViewModelProvider41 = cameraViewModelProvider41;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider42(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider42) {
        mainActivity.cameraViewModelProvider42 = cameraViewModelProvider42;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider43(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider43) {
        mainActivity.cameraViewModelProvider43 = cameraViewModelProvider43;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider44(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider44) {
        mainActivity.cameraViewModelProvider44 = cameraViewModelProvider44;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider45(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider45) {
        mainActivity.cameraViewModelProvider45 = cameraViewModelProvider45;
    }

    /**
     * Sets the file processing manager field.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectFileProcessingManager(MainActivity mainActivity, FileProcessingManager fileProcessingManager) {
        mainActivity.fileProcessingManager = fileProcessingManager;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider46(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider46) {
        mainActivity.cameraViewModelProvider46 = cameraViewModelProvider46;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider47(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider47) {
        mainActivity.cameraViewModelProvider47 = cameraViewModelProvider47;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectCameraViewModelProvider48(MainActivity mainActivity, CameraViewModelProvider cameraViewModelProvider48) {
        mainActivity.cameraViewModelProvider48 = cameraViewModelProvider48;
    }

}
