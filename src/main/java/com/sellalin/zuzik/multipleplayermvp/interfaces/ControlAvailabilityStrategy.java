package com.sellalin.zuzik.multipleplayermvp.interfaces;

import java.util.List;

public interface ControlAvailabilityStrategy<SourceInfo> {
	/*
    * Метод, определяющий, зависимо от исходной информации,
    * доступен ли контрол на текущий момент.
    * */
	boolean available(List<SourceInfo> sourceInfos, SourceInfo currentSourceInfo, boolean defaultReturnValue);
}
