/*
 * Static setters that write dependencies into MainNavigator's package-private fields when its
 * constructor calls injectMainNavigator; each stores its argument unchanged, null included.
 */
package com.belnonex.evmelix.activity;

import app.di3.ContextBinder;
import app.di3.ScreenShareBinder;

import app.lifecycle2.Transformer;

import app.ui.navigation.FragmentNavigator;

import app.path2.BasePathResolver;

import navigation.SearchScreenNavigationViewFactory;

public abstract class MainNavigatorInjector {


    /**
     * contextBinder, transformer, pathResolver and screenShareBinder are read by the MainNavigator
     * constructor right after injection, so these setters must have run by then.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectContextBinder(MainNavigator mainNavigator, ContextBinder contextBinder) {
        mainNavigator.contextBinder = contextBinder;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectTransformer(MainNavigator mainNavigator, Transformer transformer) {
        mainNavigator.transformer = transformer;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectPathResolver(MainNavigator mainNavigator, BasePathResolver pathResolver) {
        mainNavigator.pathResolver = pathResolver;
    }

    /**
     * fragmentNavigator is first read in openMenuItem, which calls removePreOpenPage on it.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectFragmentNavigator(MainNavigator mainNavigator, FragmentNavigator fragmentNavigator) {
        mainNavigator.fragmentNavigator = fragmentNavigator;
    }

    /**
     * The files and team folder factories share a type, so separate setters keep them apart;
     * swapping the calls would swap the two sections in setupScreens.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectTeamFolderScreenFactory(MainNavigator mainNavigator, SearchScreenNavigationViewFactory factory) {
        mainNavigator.teamFolderScreenFactory = factory;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectFilesScreenFactory(MainNavigator mainNavigator, SearchScreenNavigationViewFactory factory) {
        mainNavigator.filesScreenFactory = factory;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectScreenShareBinder(MainNavigator mainNavigator, ScreenShareBinder screenShareBinder) {
        mainNavigator.screenShareBinder = screenShareBinder;
    }

}
