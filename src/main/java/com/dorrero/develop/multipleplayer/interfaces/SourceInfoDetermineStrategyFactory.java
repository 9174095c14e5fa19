/*
 * Serializable factory that builds a SourceInfoDetermineStrategy, told whether skipping backward
 * and forward is allowed.
 */
package com.dorrero.develop.multipleplayer.interfaces;

import core.SourceInfoDetermineStrategy;

import java.io.Serializable;

public interface SourceInfoDetermineStrategyFactory<SourceInfo> extends Serializable {

  SourceInfoDetermineStrategy create(boolean allowSkipBackwardAndForward);
}
